/*
 * Drops the refresh token entry from the given mutable preferences; other keys are not changed.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deleteRefreshTokenEdit(preferences: MutablePreferences) {
    preferences.remove(StoreData.REFRESH_TOKEN_KEY)
}
