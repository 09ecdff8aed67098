/*
 * Supplies unsettled request items through the API's getUnsettledRequests, a different method from
 * getUnsettledRequestsList although both yield UnsettledModelItem lists.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.UnsettledRequestsRepository

class UnsettledRequestsRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : UnsettledRequestsRepository {

    /**
     * No parameters are sent, and results pass through unchanged.
     */
    override suspend fun getUnsettledRequests(): List<UnsettledModelItem> =
        appServiceApi.getUnsettledRequests()
}
