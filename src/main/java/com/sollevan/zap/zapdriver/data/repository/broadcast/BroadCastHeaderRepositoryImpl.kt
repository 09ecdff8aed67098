/*
 * Provides two independent broadcast lookups, the app broadcast header and the polygons for a set
 * of area types, each a direct pass-through to the AppService-qualified API client with no state
 * shared between them.
 */
package com.sollevan.zap.zapdriver.data.repository.broadcast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastHeaderModel
import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.broascast.BroadCastHeaderRepository

class BroadCastHeaderRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : BroadCastHeaderRepository {
    override suspend fun getAppBroadcastHeader(): BroadcastHeaderModel =
        appServiceApi.getAppBroadcastHeader()

    /**
     * The area type ids are forwarded in the order the caller gives them.
     */
    override suspend fun getPolygonByAreaType(areaTypeIds: List<Int>): List<GetPolygonByAreaTypeModel> =
        appServiceApi.getPolygonByAreaType(areaTypeIds)
}
