/*
 * Supplies options for the profile navigation: entries above the graph's start destination are
 * popped, and launchSingleTop stops a second profile copy landing on top.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class YourWalletProfileNavOptions(private val navController: NavHostController) : (NavOptionsBuilder) -> Unit {

    //    ------> profile nav options
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(navController.graph.startDestinationId)
        navigate.launchSingleTop = true
    }
}
