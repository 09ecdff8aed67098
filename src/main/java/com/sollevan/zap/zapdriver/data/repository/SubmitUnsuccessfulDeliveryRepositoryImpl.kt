/*
 * Reports an unsuccessful delivery by forwarding the caller's headers and SendUnsuccessfulRM body
 * to the AppService-qualified API client.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.SubmitUnsuccessfulDeliveryRepository
import okhttp3.ResponseBody

class SubmitUnsuccessfulDeliveryRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : SubmitUnsuccessfulDeliveryRepository {
    /**
     * No validation or retry happens here; the raw ResponseBody comes back to the caller, which
     * must read or close it.
     */
    override suspend fun submitUnsuccessfulDelivery(
        headers: Map<String, String>,
        body: SendUnsuccessfulRM
    ): ResponseBody =
        appServiceApi.submitUnsuccessfulDelivery(headers, body)
}
