/*
 * Maps the POS and money route to its screen, passing only the NavHostController this class holds.
 * No route arguments are read from the back-stack entry.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.RememberPosAndGetMoneyScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

/**
 * Destination composable for Remember POS and Get Money screen
 */
internal class RememberPosAndGetMoneyDestination(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The screen takes the navController alone and gets no route values.
        RememberPosAndGetMoneyScreen(navController)
    }
}
