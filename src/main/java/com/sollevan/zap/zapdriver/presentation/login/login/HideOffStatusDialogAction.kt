/*
 * A callback that clears the shared showOffStatusDialog flag.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

object HideOffStatusDialogAction : () -> Unit {
    override fun invoke() {
        showOffStatusDialog.value = false
    }
}
