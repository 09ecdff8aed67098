/*
 * Registers a device identifier with the backend by passing the string to the AppService-qualified
 * API client.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.SetDeviceIdRepository
import okhttp3.ResponseBody

class SetDeviceIdRepositoryImpl(@AppService private val appServiceApi: AppServiceApi) :
    SetDeviceIdRepository {
    /**
     * Returns the raw OkHttp ResponseBody, which the caller must read or close.
     */
    override suspend fun setDeviceId(id: String): ResponseBody =
        appServiceApi.setDeviceId(id)
}
