/*
 * Builds dismiss callbacks: the top-level function returns a lambda that closes a dialog by
 * setting its state to false, and the private class forwards to a given callback.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState

private class DismissDialogAction(
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }

}

fun DismissDialogAction(showDialogIsUnsettled: MutableState<Boolean>): () -> Unit {
    return { showDialogIsUnsettled.value = false }
}
