/*
 * Copies each non-null emitted IBAN into the active IBAN state; a null emission instead sets the
 * getIbanActive flag and leaves the previous value.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class IbanCollector(
    private val ibanActive: MutableState<String>,
    private val getIbanActive: MutableState<Boolean>,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            ibanActive.value = value
        } else {
            getIbanActive.value = true
        }
    }

}
