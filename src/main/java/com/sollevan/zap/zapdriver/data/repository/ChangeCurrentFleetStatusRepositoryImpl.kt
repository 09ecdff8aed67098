/*
 * Sends a fleet status change to the app service API by passing the caller's headers and request
 * model straight through, and returns the raw response body without parsing it.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.ChangeStatusFleetRequestModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.ChangeCurrentFleetStatusRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class ChangeCurrentFleetStatusRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
) : ChangeCurrentFleetStatusRepository {

    /**
     * Nothing is caught here, so any failure from the API call propagates to the caller.
     */
    override suspend fun changeCurrentFleetStatus(
        headers: Map<String, String>,
        body: ChangeStatusFleetRequestModel
    ): ResponseBody {
        return appServiceApi.changeCurrentFleetStatus(headers,body)
    }

}
