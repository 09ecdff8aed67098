package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

/**
 * The current screen is popped before navigating. The last route segment maps shId 20 to 0, 25 to
 * 1, and anything else, including null, to 2. For example, shId 25 gives "…/id/1".
 */
fun SearchScreenDetailsAction(
    navController: NavHostController,
    shId: Int?,
    id: String
) = {
    navController.popBackStack()
    navController.navigate(
        route = "${RootScreen.ReportDetailsScreen.route}/${id}/${
            when (shId) {
                20 -> 0
                25 -> 1
                else -> 2
            }
        }"
    ) {
        popUpTo(navController.graph.startDestinationId)
        launchSingleTop = true
    }
}
