package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

// Default per-item lambda for lazy list items: yields null for every item.
internal fun NullItemKey(item: Any?): Any? = null
