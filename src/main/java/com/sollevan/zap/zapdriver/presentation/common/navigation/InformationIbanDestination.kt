/*
 * Adapts InformationInbanScreen to a navigation destination that forwards only the controller. The
 * animation scope and back stack entry it receives are ignored.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.InformationInbanScreen

internal class InformationIbanDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        InformationInbanScreen(navController)
    }
}
