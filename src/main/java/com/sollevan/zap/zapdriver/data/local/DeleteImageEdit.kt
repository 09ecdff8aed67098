/*
 * Removes the StoreData.IMAGE_KEY entry from the given mutable preferences; absent keys are
 * ignored.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deleteImageEdit(preferences: MutablePreferences){
    preferences.remove(StoreData.IMAGE_KEY)
}
