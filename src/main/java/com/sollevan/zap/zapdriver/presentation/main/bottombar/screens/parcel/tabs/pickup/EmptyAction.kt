package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

/**
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
private object EmptyAction : () -> Unit {
    override fun invoke() {
        /* No-op */
    }
}
