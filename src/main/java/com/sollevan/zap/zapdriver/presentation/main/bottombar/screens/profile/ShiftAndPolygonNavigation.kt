/*
 * Opens RootScreen.ShiftAndPolygonScreenNew, using ShiftAndPolygonNavOptions to pop the back stack
 * to the graph's start destination and reuse the screen if it is already on top.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import androidx.navigation.NavHostController

class ShiftAndPolygonNavigation(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            RootScreen.ShiftAndPolygonScreenNew.route,
            ShiftAndPolygonNavOptions(navController)
        )
    }
}
