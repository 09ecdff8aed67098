/*
 * Returns a DataStore edit block that stores the given string as the consent image value.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun consentImageEdit(value: String): suspend (MutablePreferences) -> Unit = {
    it[StoreData.IMAGE_KEY_CONSENTIMAGE] = value
}
