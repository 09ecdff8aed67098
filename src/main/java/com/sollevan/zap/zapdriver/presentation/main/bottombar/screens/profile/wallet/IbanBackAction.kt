package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.microsoft.clarity.g4.f0

internal class IbanBackAction(
    private val fromProfile: Boolean,
    private val navController: f0,
    private val route: String,

) : () -> Unit {
    override fun invoke() {
        // Not from profile: only l() is called, with no follow-up navigation.
        if (!fromProfile) {
            navController.l()
        } else {
            // compareTo returns 0 only for identical strings, so this match is exact and
            // case-sensitive.
            if (route.compareTo("list_and_add_inban_screen") == 0) {
                navController.l()
                // Target is the screen's route plus "/profile", e.g. "x" becomes "x/profile".
                navController.j(
                    "${RootScreen.ListAndAddInbanScreen.route}/profile",
                    PopToRouteBuilder(navController)
                )
            } else {
                navController.l()
                navController.j(BottomBarScreen.ProfileScreen.route, PopToProfileBuilder(navController))

            }
        }
    }

}
