/*
 * Returns a DataStore edit block that stores the given string as the back card vehicle image.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences

fun backCardVehicleImageEdit(value: String): suspend (MutablePreferences) -> Unit = {
    it[StoreData.IMAGE_KEY_BACK_CARD_VEHICLE] = value
}
