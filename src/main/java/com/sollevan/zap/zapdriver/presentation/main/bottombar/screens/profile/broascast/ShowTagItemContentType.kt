/*
 * Gives the chip list's content type: it reads the item at the index, which throws when out of
 * range, and returns null.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem

internal class ShowTagItemContentType(
    private val items: List<GeoExtAreaHeadersItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
