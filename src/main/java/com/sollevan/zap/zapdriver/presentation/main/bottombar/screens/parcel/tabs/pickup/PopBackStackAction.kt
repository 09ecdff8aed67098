package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.microsoft.clarity.g4.f0

/**
 * Leaves the selected reason index and reason id as they are, unlike ResetReasonAndGoBack.
 */
internal class PopBackStackAction(private val navController: f0) : () -> Unit {
    override fun invoke() {
        navController.l()
    }
}
