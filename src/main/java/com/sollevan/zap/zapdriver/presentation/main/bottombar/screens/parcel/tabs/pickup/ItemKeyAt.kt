/*
 * Returns key of items[index]; an out-of-range index throws IndexOutOfBoundsException.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

internal fun ItemKeyAt(key: (item: Any?) -> Any, index: Int, items: List<Any?>) = key(items[index])
