/*
 * Asks the app service API to create a shipment for an Int id and returns the raw response body,
 * which the caller must read and close.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.CreateShipmentRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class CreateShipmentRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
) : CreateShipmentRepository {

    override suspend fun createShipment(id: Int): ResponseBody {
        return appServiceApi.createShipment(id)
    }

}
