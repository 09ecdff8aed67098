package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.microsoft.clarity.g4.f0

class ShiftAndPolygonNavigation(
    private val navController: f0
) : () -> Unit {
    override fun invoke() {
        // Unlike the other profile actions, this passes a fresh option block built from the same
        // navController.
        navController.j(
            RootScreen.ShiftAndPolygonScreenNew.route,
            ShiftAndPolygonNavOptions(navController)
        )
    }
}
