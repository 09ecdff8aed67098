/*
 * Adapts the IBAN-adding screen to a navigation destination. It passes the screen the back stack
 * entry's "route" argument together with the controller.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.AddIbanScreen

internal class AddIbanDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The !! throws when the entry has no arguments or no "route" string, so every navigation
        // to this destination must supply it.
        val route = navBackStackEntry.arguments?.getString("route")!!
        AddIbanScreen(route, navController)
    }
}
