/*
 * Sets options so the report route pops the back stack down to the graph's start destination and
 * reuses a top instance.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

internal fun navigateToReportScreenOptions(
    navController: NavController,
    navigateBuilder: NavOptionsBuilder
) {
    navigateBuilder.popUpTo(navController.graph.startDestinationId) {
    }
    navigateBuilder.launchSingleTop =true
}
