/*
 * Key function for the distance list that indexes items, so a bad index throws, then always
 * returns null.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import com.sollevan.zap.zapdriver.data.model.broadcast.OriginDistancesItem

internal class DistanceListItemKey(
    private val items: List<OriginDistancesItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
