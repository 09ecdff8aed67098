package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.RememberPosAndGetMoneyScreen
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j

/**
 * Destination composable for Remember POS and Get Money screen
 */
internal class RememberPosAndGetMoneyDestination(
    private val navController: f0
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: j) {
        // No route arguments are read, and the screen receives only navController.
        RememberPosAndGetMoneyScreen(navController)
    }
}
