/*
 * When invoked, sets the shared submitArrivalDialog state, imported from the main package, to
 * false.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.main.submitArrivalDialog

object HideSubmitArrivalDialog : () -> Unit {
    override fun invoke() {
        submitArrivalDialog.value = false
    }
}
