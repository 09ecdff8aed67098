/*
 * Returns a DataStore edit block that stores the given string as the back card image value.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun backCardImageEdit(value: String): suspend (MutablePreferences) -> Unit = {
    it[StoreData.IMAGE_KEY_BACK_CARD] = value
}
