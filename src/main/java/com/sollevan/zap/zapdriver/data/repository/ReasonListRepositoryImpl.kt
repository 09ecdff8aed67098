/*
 * Fetches the reason items for a String id from the app service API and returns the list as
 * received, so an empty list from the server reaches the caller unchanged.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.ReasonListRepository
import javax.inject.Inject

class ReasonListRepositoryImpl @Inject constructor(
    @AppService private val appServiceApi: AppServiceApi
): ReasonListRepository {

    override suspend fun getReasonList(id: String): List<ReasonListModelItem> {
        return appServiceApi.getReasonList(id)
    }
}
