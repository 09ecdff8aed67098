/*
 * Returns a DataStore edit block that saves the given string under the account image key.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun accountEdit(value: String): suspend (MutablePreferences) -> Unit = {
    it[StoreData.IMAGE_KEY_ACCOUNT] = value
}
