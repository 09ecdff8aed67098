package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class PopToRouteBuilder(private val navController: NavHostController) : (NavOptionsBuilder) -> Unit {
    /**
     * graph is read each time this runs, so it reflects the moment of navigation.
     */
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(navController.graph.startDestinationId)
        navigate.launchSingleTop = true
    }
}
