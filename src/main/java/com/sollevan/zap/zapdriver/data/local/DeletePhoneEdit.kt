/*
 * Removes the stored phone entry from the passed mutable preferences, leaving others intact.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deletePhoneEdit(preferences: MutablePreferences) {
    preferences.remove(StoreData.PHONE_KEY)
}
