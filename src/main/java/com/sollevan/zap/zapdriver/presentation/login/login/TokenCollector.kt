/*
 * Copies each non-null emitted string into the shared tokenValue state. A null emission is
 * ignored.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import kotlinx.coroutines.flow.FlowCollector

object TokenCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) tokenValue.value = value
    }
}
