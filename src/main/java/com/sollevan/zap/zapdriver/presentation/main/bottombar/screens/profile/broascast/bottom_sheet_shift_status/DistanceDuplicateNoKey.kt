package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import com.sollevan.zap.zapdriver.data.model.broadcast.DestinationDistancesItem

internal class DistanceDuplicateNoKey(
    val items: List<DestinationDistancesItem?>
){
    operator fun invoke(it: Int): Any? {
        // the item is read but no content type is assigned
        items[it]
        // Null gives every item the default content type; items[it] still throws when out of
        // range.
        return null
    }
}
