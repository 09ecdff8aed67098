package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftAndPolygonScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

/**
 * Destination composable for Shift and Polygon screen
 */
internal class ShiftAndPolygonDestination(
    private val shiftPolygonViewModel: ShiftPolygonViewModel,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Arguments are positional, so they must follow the screen's parameter order, which is
        // also this class's constructor order.
        ShiftAndPolygonScreen(
            shiftPolygonViewModel,
            navController,
        )
    }
}
