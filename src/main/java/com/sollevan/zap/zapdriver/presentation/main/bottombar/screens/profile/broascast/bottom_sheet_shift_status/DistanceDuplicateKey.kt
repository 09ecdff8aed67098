/*
 * Adapts an index to the supplied two-argument key function by also passing the element at that
 * index; a null element reaches key unchanged.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import com.sollevan.zap.zapdriver.data.model.broadcast.DestinationDistancesItem

internal class DistanceDuplicateKey(
    val key: (Int, DestinationDistancesItem?) -> Any,
    val items: List<DestinationDistancesItem?>
){
    operator fun invoke(it: Int): Any {
                return key.invoke(it, items[it])
    }

}
