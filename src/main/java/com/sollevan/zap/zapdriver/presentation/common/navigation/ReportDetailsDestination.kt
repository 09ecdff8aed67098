/*
 * Shows ReportDetailsScreen for one report by reading its id from the back stack entry's arguments
 * and forwarding that id with the DispatchViewModel and NavHostController.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportDetailsScreen

internal class ReportDetailsDestination (
    private val dispatchViewModel: DispatchViewModel,
    private val navController: NavHostController
){
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Precondition: the route must supply a string argument named "id". If the arguments are
        // null or lack that key, the !! throws a NullPointerException during composition.
        val uniqueId = navBackStackEntry.arguments?.getString("id")!!
        ReportDetailsScreen(viewModels = dispatchViewModel, navController = navController, uniqueId = uniqueId)
    }
}
