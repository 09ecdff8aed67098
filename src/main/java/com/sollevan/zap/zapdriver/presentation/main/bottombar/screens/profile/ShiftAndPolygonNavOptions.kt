package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class ShiftAndPolygonNavOptions(
    private val navController: NavHostController
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // navController.graph is read on each call, so it reflects the state when navigation runs.
        navigate.popUpTo(navController.graph.startDestinationId)
        navigate.launchSingleTop = true
    }
}
