/*
 * Covers broadcast shift selection. Shifts are listed from a params map plus an ArrayList of zone
 * ids, priced by shift id and a date string, and self-assigned by shift id, which returns a raw
 * ResponseBody. myStatusInBroadcast reports the broadcast status as a Boolean.
 */
package com.sollevan.zap.zapdriver.domain.repository.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel
import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel
import okhttp3.ResponseBody

interface SelectionShiftRepository {
    suspend fun getBroadcastShiftsList(
        params: Map<String, String>, driverZoneIds: ArrayList<Int>
    ): BroadcastShiftSelectionModel

    suspend fun getBroadcastPriceDistanceByShiftId(
        shiftId: Int, date:String
    ): BroadcastPriceDistanceByShiftIdModel


    suspend fun myStatusInBroadcast(): Boolean

    suspend fun selfAssignFleet(shiftId: Int):ResponseBody

}
