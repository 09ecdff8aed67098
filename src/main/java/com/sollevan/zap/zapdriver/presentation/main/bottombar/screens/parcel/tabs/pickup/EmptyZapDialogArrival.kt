/*
 * Does nothing when invoked; serves as an empty click callback.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

object EmptyZapDialogArrival : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
