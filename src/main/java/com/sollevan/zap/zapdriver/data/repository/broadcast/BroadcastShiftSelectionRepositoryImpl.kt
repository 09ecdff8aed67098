/*
 * Loads the broadcast shift list for a map of query parameters by delegating to the
 * AppService-qualified API client.
 */
package com.sollevan.zap.zapdriver.data.repository.broadcast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.broascast.BroadCastShiftSelectionRepository

class BroadcastShiftSelectionRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : BroadCastShiftSelectionRepository {
    /**
     * Uses the one-argument getBroadcastShiftsList, while SelectionShiftRepositoryImpl calls the
     * form that also takes driver zone ids.
     */
    override suspend fun getBroadcastShiftsList(params: Map<String, String>): BroadcastShiftSelectionModel =
        appServiceApi.getBroadcastShiftsList(params)
}
