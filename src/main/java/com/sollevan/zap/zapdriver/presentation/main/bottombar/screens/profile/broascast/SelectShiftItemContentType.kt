/*
 * Gives every list index a null content type after indexing items.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

fun <T> selectShiftItemContentType(items: List<T>): (Int) -> Any? = {
    items[it]
    null
}
