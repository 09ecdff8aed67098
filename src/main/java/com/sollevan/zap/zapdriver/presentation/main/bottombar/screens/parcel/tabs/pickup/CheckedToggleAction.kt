/*
 * Flips the shared checkedState between true and false each time it is invoked, as a no-argument
 * callback.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.activity.checkedState

private object CheckedToggleAction : () -> Unit {
    override fun invoke() {
        checkedState.value = !checkedState.value
    }
}
