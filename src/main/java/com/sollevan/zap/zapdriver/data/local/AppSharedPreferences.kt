package com.sollevan.zap.zapdriver.data.local

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Wraps the app's SharedPreferences for injection.
 */
class AppSharedPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
)
