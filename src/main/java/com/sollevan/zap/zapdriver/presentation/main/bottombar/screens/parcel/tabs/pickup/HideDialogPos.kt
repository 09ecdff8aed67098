/*
 * When invoked, sets the shared showDialogPos flag to false.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

object HideDialogPos : () -> Unit {
    override fun invoke() {
        showDialogPos.value = false
    }
}
