/*
 * Deletes the stored password entry from the given mutable preferences; other entries stay as they
 * are.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deletePasswordEdit(preferences: MutablePreferences) {
    preferences.remove(StoreData.PASSWORD_KEY)
}
