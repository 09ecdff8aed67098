/*
 * Back handler that pops the current entry and, when the screen was opened from the profile,
 * navigates onward. If route is list_and_add_inban_screen, it reopens that list screen with a
 * /profile suffix; any other route goes to the profile screen.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import androidx.navigation.NavHostController

internal class IbanBackAction(
    private val fromProfile: Boolean,
    private val navController: NavHostController,
    private val route: String,

) : () -> Unit {
    override fun invoke() {
        // Not from profile: only popBackStack() is called, with no follow-up navigation.
        if (!fromProfile) {
            navController.popBackStack()
        } else {
            // compareTo(...) == 0 is an exact, case-sensitive match on the whole route string.
            if (route.compareTo("list_and_add_inban_screen") == 0) {
                navController.popBackStack()
                // Both forward paths pop to the graph's start destination and launch single-top.
                navController.navigate(
                    "${RootScreen.ListAndAddInbanScreen.route}/profile",
                    PopToRouteBuilder(navController)
                )
            } else {
                navController.popBackStack()
                navController.navigate(BottomBarScreen.ProfileScreen.route, PopToProfileBuilder(navController))

            }
        }
    }

}
