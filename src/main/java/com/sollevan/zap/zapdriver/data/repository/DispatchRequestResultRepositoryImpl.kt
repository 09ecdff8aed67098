/*
 * Fetches the result report for a dispatch request by its String id from the app service API, and
 * returns the ReportDetailsModel as received.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.DispatchRequestResultRepository
import javax.inject.Inject

class DispatchRequestResultRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
) : DispatchRequestResultRepository{

    /**
     * The override has to keep the interface's name getgetDispatchRequestResult, while the call
     * underneath goes to getDispatchRequestResult.
     */
    override suspend fun getgetDispatchRequestResult(id: String): ReportDetailsModel {
        return appServiceApi.getDispatchRequestResult(id)
    }

}
