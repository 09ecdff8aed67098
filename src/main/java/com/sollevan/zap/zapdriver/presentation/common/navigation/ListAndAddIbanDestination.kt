/*
 * Adapts the IBAN list-and-add screen to a navigation destination. It passes the screen a "route"
 * string read from the back stack entry, along with the controller and the cash-out view model
 * held since construction.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.ListAndAddIbanScreen

internal class ListAndAddIbanDestination(
    private val navController: NavHostController,
    private val cashOutViewModel: CashOutViewModel,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // This throws a NullPointerException if the entry has no arguments or lacks "route".
        val route = navBackStackEntry.arguments?.getString("route")!!
        ListAndAddIbanScreen(route, navController, cashOutViewModel)
    }
}
