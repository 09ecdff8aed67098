/*
 * Returns to the report tab by popping the current entry, then navigating to the report route with
 * the shared options.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen

internal fun navigateBackToReport(navController: NavController) {
    navController.popBackStack()
    navController.navigate(BottomBarScreen.ReportScreen.route) {
        navigateToReportScreenOptions(navController, this)
    }
}
