/*
 * Stores the Boolean it receives into the shared checkedState, acting as a (Boolean) -> Unit
 * callback.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.presentation.activity.checkedState

private object CheckedChangeAction : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        checkedState.value = checked
    }
}
