/*
 * Exposes ReportScreen as a destination by holding its view models and NavHostController and
 * forwarding them to it whenever invoke is composed.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel

internal class ReportDestination (
    private val reportViewModel: ReportViewModel,
    private val navController: NavHostController,
    private val dispatchViewModel: DispatchViewModel
){
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The named arguments matter here: viewModel receives the ReportViewModel, while
        // viewModels, in the plural, receives the DispatchViewModel.
        ReportScreen(
            viewModel = reportViewModel,
            navController = navController,
            viewModels = dispatchViewModel
        )
    }
}
