/*
 * Opens the search screen with "report" as its path argument. It pops back to the root graph's
 * start, and launchSingleTop stops a second search screen from stacking on top of an existing one.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

class ReportSearchNavigation(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(RootScreen.SearchScreen.route + "/${"report"}") {
            popUpTo(navController.graph.id)
            launchSingleTop = true
        }
    }
}
