/*
 * Collects IBAN strings from a flow into the given MutableState and skips null emissions, so the
 * last non-null IBAN stays in place.
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class IbanFlowCollector(private val ibanActive: MutableState<String>) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            ibanActive.value = value
        }
    }
}
