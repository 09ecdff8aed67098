/*
 * Clears the StoreData.IMAGE_KEY_LIECENCE_VEHICLE entry from the passed mutable preferences,
 * leaving all other keys untouched.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun deleteLiecenceCardVehicleImageEdit(preferences: MutablePreferences) {
    preferences.remove(StoreData.IMAGE_KEY_LIECENCE_VEHICLE)
}
