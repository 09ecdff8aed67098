/*
 * Forwards a driver's arrival submission to the app service API with the caller's headers and
 * body, and returns the raw response body unchanged.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.ArrivalByDriverRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class ArrivalByDriverRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
): ArrivalByDriverRepository {
    /**
     * The headers map is passed through as is, so any entry must already be present when the
     * caller builds it.
     */
    override suspend fun submitArrivalByDriver(headers: Map<String, String>,body: SubmitArrivalRM): ResponseBody {
        return appServiceApi.submitArrivalByDriver(headers,body)
    }
}
