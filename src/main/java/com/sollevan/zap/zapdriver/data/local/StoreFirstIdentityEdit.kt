/*
 * Returns a DataStore edit block that stores the given string as the first identity image value.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun firstIdentityEdit(value: String): suspend (MutablePreferences) -> Unit = {
    it[StoreData.IMAGE_KEY_FIRST_IDENTITY] = value
}
