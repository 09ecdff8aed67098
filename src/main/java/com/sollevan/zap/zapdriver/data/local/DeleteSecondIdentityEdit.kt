/*
 * Removes the StoreData.IMAGE_KEY_SECOND_IDENTITY entry from the passed mutable preferences;
 * others remain.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deleteSecondIdentityEdit(preferences: MutablePreferences) {
    preferences.remove(StoreData.IMAGE_KEY_SECOND_IDENTITY)
}
