/*
 * Copies each non-null string from a flow into the phoneNumber state. A null emission leaves the
 * current value as it is.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberCollector (private val phoneNumber: MutableState<String>): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) phoneNumber.value = value
    }
}
