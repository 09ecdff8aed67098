/*
 * Returns a DataStore edit block that writes the given access token string.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun accessTokenEdit(value: String): suspend (MutablePreferences) -> Unit = { it[StoreData.ACCESS_TOKEN_KEY] = value }
