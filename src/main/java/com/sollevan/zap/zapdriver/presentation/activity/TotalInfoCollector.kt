/*
 * Flow collector that trims each non-null JSON string and parses it with Gson into
 * TotalInfoNewApiModel, stored in convertGsonToTotalData; nulls keep the previous model.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

internal object TotalInfoCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            // Malformed JSON makes Gson throw here, and the exception leaves emit and ends the
            // collect call.
            convertGsonToTotalData.value = Gson().fromJson(value.trim(), TotalInfoNewApiModel::class.java)
        }
    }
}
