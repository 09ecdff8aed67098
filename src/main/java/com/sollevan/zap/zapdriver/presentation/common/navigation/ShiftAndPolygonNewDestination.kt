/*
 * Connects the newer shift and polygon screen to navigation. It forwards three objects the class
 * holds: its view model, the NavHostController and the MainViewModel. No route arguments are read.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift.ShiftAndPolygonScreenNew
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

internal class ShiftAndPolygonNewDestination(
    private val shiftPolygonViewModelNew: ShiftPolygonViewModelNew,
    private val navController: NavHostController,
    private val mainViewModel: MainViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Arguments are positional, so their order must match the screen's parameters: view model,
        // then navController, then mainViewModel.
        ShiftAndPolygonScreenNew(
            shiftPolygonViewModelNew,
            navController,
            mainViewModel
        )
    }

}
