/*
 * Returns to the profile bottom-bar screen by dropping the current entry, then navigating to the
 * profile route while clearing everything above the graph's start destination.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import androidx.navigation.NavHostController

internal class NavigateToProfile(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.apply {
            popBackStack()
            navigate(BottomBarScreen.ProfileScreen.route) {
                // Pop up to the graph's start destination and launch single top
                popUpTo(graph.startDestinationId)
                // A profile entry already on top is reused rather than stacked a second time.
                launchSingleTop = true
            }
        }
    }
}
