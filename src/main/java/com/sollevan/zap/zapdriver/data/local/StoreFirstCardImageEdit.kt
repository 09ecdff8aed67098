/*
 * Returns a DataStore edit block that stores the given string as the first card image value.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun firstCardImageEdit(value: String): suspend (MutablePreferences) -> Unit = {
    it[StoreData.IMAGE_KEY_FIRST_CARD] = value
}
