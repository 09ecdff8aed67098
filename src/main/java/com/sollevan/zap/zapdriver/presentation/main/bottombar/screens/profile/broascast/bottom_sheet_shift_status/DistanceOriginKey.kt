/*
 * Adapts an index to the supplied key function by passing the element at that index as well; index
 * must lie within items.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.DistanceAndAmount

internal class DistanceOriginKey(
    val key: (Int, DistanceAndAmount) -> Any,
    val items: List<DistanceAndAmount>
){
    operator fun invoke(it: Int): Any {
                return key.invoke(it, items[it])
    }

}
