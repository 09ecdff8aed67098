/*
 * Turns an index-and-item key function into the index-only key lambda a lazy list expects, looking
 * the item up by index.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.GeoExtAreaHeadersItem

internal class ShowTagItemKey(
    private val key: (Int, GeoExtAreaHeadersItem) -> Any,
    private val items: List<GeoExtAreaHeadersItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
