package com.sollevan.zap.zapdriver.domain.repository.broascast

import okhttp3.ResponseBody
import retrofit2.http.Path

/**
 * Both calls take the same Int shiftId: validationSelfUnassignedFleet answers with a Boolean, and
 * selfUnassignedFleet returns the raw ResponseBody.
 */
interface ShfitAndPolygonRepository {
    suspend fun validationSelfUnassignedFleet(@Path("shiftId") shiftId: Int): Boolean

    suspend fun selfUnassignedFleet(@Path("shiftId") shiftId: Int): ResponseBody
}
