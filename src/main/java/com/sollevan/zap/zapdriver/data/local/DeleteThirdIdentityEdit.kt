/*
 * Removes the StoreData.IMAGE_KEY_THIRD_IDENTITY entry from the given mutable preferences; others
 * remain.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deleteThirdIdentityEdit(preferences: MutablePreferences) {
    preferences.remove(StoreData.IMAGE_KEY_THIRD_IDENTITY)
}
