/*
 * Wraps a click callback and passes each call straight through to it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

internal class ShiftItemDefaultOnClick(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
