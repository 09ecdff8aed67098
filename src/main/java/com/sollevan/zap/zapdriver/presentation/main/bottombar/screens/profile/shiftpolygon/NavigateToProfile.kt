/*
 * Navigation action, invoked like a plain function, that removes the current screen and then opens
 * the profile route.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen

class NavigateToProfile(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
        navController.navigate(
            BottomBarScreen.ProfileScreen.route
        ) {
            // Pops entries above the start destination; launchSingleTop reuses a profile entry
            // already on top instead of stacking another.
            popUpTo(navController.graph.startDestinationId)
            launchSingleTop = true
        }
    }
}
