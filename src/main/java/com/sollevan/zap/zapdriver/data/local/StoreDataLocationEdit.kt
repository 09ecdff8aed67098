/*
 * Returns a DataStore edit block that stores the Location as Gson JSON under the location key.
 */
package com.sollevan.zap.zapdriver.data.local

import android.location.Location
import androidx.datastore.preferences.core.MutablePreferences
import com.google.gson.Gson

fun dataLocationEdit(value: Location): suspend (MutablePreferences) -> Unit = {
    it[StoreData.LOCATION_KEY] = Gson().toJson(value)
}
