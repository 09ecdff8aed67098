/*
 * Looks up client information by a BigInteger id through the app service API, and returns the
 * resulting ClientInfo directly with no mapping or caching.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.model.ClientInfo
import com.sollevan.zap.zapdriver.domain.repository.ClientInfoRepository
import java.math.BigInteger
import javax.inject.Inject

class ClientInfoImpl @Inject constructor(
    @AppService private val appService: AppServiceApi,
) : ClientInfoRepository {

    override suspend fun getClientInfo(id: BigInteger): ClientInfo = appService.getClientInfo(id)

}
