/*
 * Returns a DataStore edit block that serializes the model to JSON with Gson, replacing any
 * earlier total info entry.
 */
package com.sollevan.zap.zapdriver.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.google.gson.Gson

fun dataTotalInfoEdit(value: TotalInfoNewApiModel): suspend (MutablePreferences) -> Unit = {
    it[StoreData.TOTAL_INFO_KEY] = Gson().toJson(value)
}
