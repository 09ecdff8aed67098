/*
 * Compose helpers that chain a modifier only when a condition holds, and request focus without
 * letting its exceptions propagate.
 */
package com.sollevan.zap.zapdriver.utils.otp.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

internal fun Modifier.conditional(
    condition: Boolean,
    modifier: Modifier.() -> Modifier,
): Modifier = if (condition) {
    // The lambda receives a fresh Modifier, so only its own elements are appended to this chain.
    then(modifier(Modifier))
} else {
    this
}

internal inline val String.Companion.EMPTY
    get() = ""

fun FocusRequester.requestFocusSafely() {
    try {
        requestFocus()
    }catch (e: Exception) {
        e.printStackTrace()
    }
}
