package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

/**
 * The current screen is popped before navigating. The details route takes the id only
 * ("report_details_screen/{id}"), so shId is not part of the path.
 */
fun SearchScreenDetailsAction(
    navController: NavHostController,
    @Suppress("UNUSED_PARAMETER") shId: Int?,
    id: String
) = {
    navController.popBackStack()
    navController.navigate(
        route = "${RootScreen.ReportDetailsScreen.route}/${id}"
    ) {
        popUpTo(navController.graph.startDestinationId)
        launchSingleTop = true
    }
}
