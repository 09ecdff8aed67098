/*
 * Submits a driver swap, sending the caller's headers and SendDeliveryRM body through the
 * AppService-qualified API client.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.SwapByDriverRepository
import okhttp3.ResponseBody

class SwapByDriverRepositoryImpl(@AppService private val appServiceApi: AppServiceApi) :
    SwapByDriverRepository {
    /**
     * Returns the raw ResponseBody unread; exceptions from the call are not caught here, so they
     * reach the caller.
     */
    override suspend fun sendSwapByDriver(
        headers: Map<String, String>,
        body: SendDeliveryRM
    ): ResponseBody =
        appServiceApi.sendSwapByDriver(headers, body)
}
