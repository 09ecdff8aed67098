/*
 * When invoked, sets the shared unconirmedParcelsDialog flag to false.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

object HideUnconfirmedParcelsDialog : () -> Unit {
    override fun invoke() {
        unconirmedParcelsDialog.value = false
    }
}
