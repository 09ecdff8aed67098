/*
 * Sets navigation options that pop the back stack up to the graph's start destination, keeping
 * that destination, and launch the target single-top.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavOptionsForPickUp(private val navController: NavHostController) : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(navController.graph.startDestinationId)
        navigate.launchSingleTop = true
    }
}
