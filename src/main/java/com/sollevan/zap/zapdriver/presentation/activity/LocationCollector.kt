/*
 * Flow collector that trims each non-null JSON string and parses it with Gson into an android
 * Location stored in dataLocationLast; nulls keep the last location.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.location.Location
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal object LocationCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            dataLocationLast.value = Gson().fromJson(value.trim(), Location::class.java)
        }
    }
}
