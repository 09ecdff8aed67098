/*
 * Fetches a BroadcastHeaderModel with no input, and fetches polygons as a
 * GetPolygonByAreaTypeModel list for a list of Int area type ids.
 */
package com.sollevan.zap.zapdriver.domain.repository.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastHeaderModel
import com.sollevan.zap.zapdriver.data.model.broadcast.GetPolygonByAreaTypeModel

interface BroadCastHeaderRepository {
    suspend fun getAppBroadcastHeader():BroadcastHeaderModel
    suspend fun getPolygonByAreaType(areaTypeIds: List<Int>): List<GetPolygonByAreaTypeModel>
  }
