/*
 * Copies each non-null emitted string into the pass state, then rewrites its digits through
 * StringUtils.convertNumberToEnglish. A null emission keeps the current password but still runs
 * the rewrite.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.utils.StringUtils
import kotlinx.coroutines.flow.FlowCollector

class PassCollector (private val pass: MutableState<String>): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) pass.value = value

        // Replace every digit of the password with its English form
        if (pass.value.isNotEmpty()) {
            val stringBuilder = pass.value
            // The loop walks the text as it was before any replacement. Each replace changes every
            // copy of that digit, so a repeated digit is handled again.
            stringBuilder.forEach {
                if (it.isDigit()) {
                    StringUtils.convertNumberToEnglish(it)?.let { englishValue ->
                        pass.value = pass.value.replace(it, englishValue)
                    }
                }
            }
        }
    }
}
