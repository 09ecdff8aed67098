/*
 * Builds a handler that opens the search screen, popping back to the start destination and reusing
 * an existing top copy instead of stacking another.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

fun SearchScreenNavigateSearch(
    navController: NavHostController,
) = {
    navController.navigate(route = RootScreen.SearchScreen.route) {
        popUpTo(navController.graph.startDestinationId)
        launchSingleTop = true
    }
}
