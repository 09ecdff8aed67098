/*
 * Holds a no-argument action and simply runs it whenever this is invoked.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

class ShiftItemLimitedCapacityClick(
   private val onClick: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        onClick()
    }
}
