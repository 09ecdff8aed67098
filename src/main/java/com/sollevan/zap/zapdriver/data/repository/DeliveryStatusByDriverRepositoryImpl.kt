/*
 * Submits a driver's delivery status to the app service API, passing the headers and
 * SendDeliveryRM body through unchanged and returning the raw response body.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.DeliveryStatusByDriverRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class DeliveryStatusByDriverRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
) : DeliveryStatusByDriverRepository {
    override suspend fun submitDeliveryStatusByDriver(
        headers: Map<String, String>,
        body: SendDeliveryRM
    ): ResponseBody {
        // Named arguments bind this method's body parameter to the API's model parameter, so the
        // call keeps working if the API reorders its parameters.
        return appServiceApi.submitDeliveryStatusByDriver(headers = headers, model = body)
    }

}
