/*
 * A callback that clears the shared showDisableStatusDialog flag.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

object HideDisableStatusDialogAction : () -> Unit {
    override fun invoke() {
        showDisableStatusDialog.value = false
    }
}
