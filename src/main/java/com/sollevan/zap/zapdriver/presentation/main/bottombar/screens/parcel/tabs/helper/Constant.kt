package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.helper

/**
 * Keys of the last known driver location kept in PrefHelper.
 */
object Constant {
    const val PREF_LOCATION_LAT = "pref_location_lat"
    const val PREF_LOCATION_LNG = "pref_location_lng"
    const val PREF_LOCATION_Date = "pref_location_date"
}
