/*
 * Adapts PosDetailScreen to a navigation destination. It hands the screen the controller and the
 * dispatch view model supplied at construction.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.posdetail.PosDetailScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

internal class PosDetailDestination(
    private val navController: NavHostController,
    private val dispatchViewModel: DispatchViewModel,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // No argument is read from the entry, so the screen's data comes from the view model
        // instance passed in through the constructor.
        PosDetailScreen(navController, dispatchViewModel)
    }
}
