package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.helper

import android.content.Context
import android.content.SharedPreferences

/**
 * Plain SharedPreferences holding the last known driver location as text, so it survives a
 * restart before the location service reports again.
 */
class PrefHelper(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putLat(key: String, value: String) {
        put(key, value)
    }

    fun putLng(key: String, value: String) {
        put(key, value)
    }

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    companion object {
        private const val PREFS_NAME = "zap_driver_location"
    }
}
