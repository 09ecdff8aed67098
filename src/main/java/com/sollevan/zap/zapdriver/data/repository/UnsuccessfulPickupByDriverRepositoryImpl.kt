/*
 * Reports a failed pickup, forwarding caller headers and a SendUnsuccessfulPickupRM body to the
 * AppService-qualified API client.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.UnsuccessfulPickupByDriverRepository
import okhttp3.ResponseBody

class UnsuccessfulPickupByDriverRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : UnsuccessfulPickupByDriverRepository {
    /**
     * The headers map is passed as given, so any required headers must be built by the caller; the
     * raw ResponseBody is returned unread.
     */
    override suspend fun sendUnsuccessfulPickupByDriver(
        headers: Map<String, String>,
        body: SendUnsuccessfulPickupRM
    ): ResponseBody =
        appServiceApi.sendUnsuccessfulPickupByDriver(headers, body)
}
