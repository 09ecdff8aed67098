/*
 * Flow collector that sets Constants.codeStatusBroadCast to true when the trimmed value equals
 * "true", so " true" also counts; null and all other values leave it untouched.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.utils.constants.Constants
import kotlinx.coroutines.flow.FlowCollector

internal object StatusBroadcastCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value?.trim() == "true") {
            Constants.codeStatusBroadCast = true
        }
    }
}
