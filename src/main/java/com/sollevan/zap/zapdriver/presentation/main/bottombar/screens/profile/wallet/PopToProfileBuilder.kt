/*
 * Navigation options that pop back to the graph's start destination, keeping it, and avoid
 * stacking a duplicate copy on top.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

internal class PopToProfileBuilder(private val navController: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        // The graph is read at navigation time, not at construction.
        navigate.popUpTo(navController.graph.startDestinationId)
        navigate.launchSingleTop = true
    }
}
