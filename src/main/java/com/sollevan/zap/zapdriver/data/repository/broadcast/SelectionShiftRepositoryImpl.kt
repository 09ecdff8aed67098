/*
 * Backs shift selection in the broadcast flow with four independent calls on the
 * AppService-qualified API client: price and distance for a shift on a date, the shift list with
 * driver zone ids, the caller's broadcast status and self-assignment to a shift. No state is kept
 * between calls, so nothing here fixes their order.
 */
package com.sollevan.zap.zapdriver.data.repository.broadcast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel
import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.broascast.SelectionShiftRepository
import okhttp3.ResponseBody
import java.util.ArrayList

class SelectionShiftRepositoryImpl(
    @AppService private val appServiceApi: AppServiceApi
) : SelectionShiftRepository {
    /**
     * The date string goes out in whatever format the caller built; nothing here parses it.
     */
    override suspend fun getBroadcastPriceDistanceByShiftId(
        shiftId: Int,
        date: String
    ): BroadcastPriceDistanceByShiftIdModel =
        appServiceApi.getBroadcastPriceDistanceByShiftId(shiftId, date)

    override suspend fun getBroadcastShiftsList(
        params: Map<String, String>,
        driverZoneIds: ArrayList<Int>
    ): BroadcastShiftSelectionModel =
        appServiceApi.getBroadcastShiftsList(params, driverZoneIds)

    override suspend fun myStatusInBroadcast(): Boolean =
        appServiceApi.myStatusInBroadcast()

    /**
     * The self-assignment response is returned as a raw, unread ResponseBody.
     */
    override suspend fun selfAssignFleet(shiftId: Int): ResponseBody =
        appServiceApi.selfAssignFleet(shiftId)
}
