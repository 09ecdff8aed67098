/*
 * Handles self-unassignment from a fleet by id: one call asks the AppService-qualified API client
 * whether it is allowed, another performs it.
 */
package com.sollevan.zap.zapdriver.data.repository.broadcast

import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.broascast.ShfitAndPolygonRepository
import okhttp3.ResponseBody

class ShfitAndPolygonRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : ShfitAndPolygonRepository {

    /**
     * Nothing here calls validationSelfUnassignedFleet first, so any such check is up to the
     * caller.
     */
    override suspend fun selfUnassignedFleet(id: Int): ResponseBody =
        appServiceApi.selfUnassignedFleet(id)

    override suspend fun validationSelfUnassignedFleet(id: Int): Boolean =
        appServiceApi.validationSelfUnassignedFleet(id)

}
