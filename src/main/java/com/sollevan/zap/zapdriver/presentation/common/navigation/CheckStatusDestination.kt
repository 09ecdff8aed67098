/*
 * Adapts the status-check screen to a navigation destination whose only input is the controller.
 * The animation scope and back stack entry it receives are not read.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusScreen

internal class CheckStatusDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        CheckStatusScreen(navController)
    }
}
