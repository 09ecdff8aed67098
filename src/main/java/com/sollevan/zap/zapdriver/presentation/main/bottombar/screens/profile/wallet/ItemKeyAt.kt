/*
 * Adapts a per-item key function into an index-based lookup over the list.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any>
) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
