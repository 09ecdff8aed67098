/*
 * Applies contentType to items[index]; an out-of-range index throws IndexOutOfBoundsException.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

internal fun ItemContentTypeAt(contentType: (item: Any?) -> Any?, index: Int, items: List<Any?>) =
    contentType(items[index])
