package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

/**
 * An out-of-range index still throws, because the item is read first.
 */
private class IndexedNullKey(
    private val items: List<Any?>
) : (Int) -> Any? {
    // Reads the item at the index but always yields null
    override fun invoke(index: Int) = items[index]?.let { null }
}
