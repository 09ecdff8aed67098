/*
 * Supplies the list of unsettled requests by calling the AppService-qualified API client's
 * getUnsettledRequestsList, which takes no arguments.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.UnsettledModelItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.UnsettledRequestsListRepository

class UnsettledRequestsListRepositoryImpl(@AppService private val appServiceApi: AppServiceApi) : UnsettledRequestsListRepository {
    /**
     * The list is returned exactly as the API yields it, with no filtering or sorting.
     */
    override suspend fun getUnsettledRequestsList(): List<UnsettledModelItem> =
        appServiceApi.getUnsettledRequestsList()
}
