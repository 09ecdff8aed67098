/*
 * Sends a batch of location records with caller-supplied headers through the AppService-qualified
 * API client and returns the raw response body.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.SendLocationRepository
import okhttp3.ResponseBody

class SendLocationRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : SendLocationRepository {
    /**
     * Headers and list go out as given; nothing here checks them, so an empty list is passed on
     * too.
     */
    override suspend fun sendLocation(
        headers: Map<String, String>,
        body: List<SendLocationNewMethodRM>
    ): ResponseBody =
        appServiceApi.sendLocation(headers, body)
}
