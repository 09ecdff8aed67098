package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.microsoft.clarity.g4.f0

/**
 * Opens the profile route after popping back to the graph's start destination, so repeated taps
 * keep a single entry.
 */
internal class NavigateToProfile(private val navController: f0) : () -> Unit {
    override fun invoke() {
        navController.apply {
            l()
            j(BottomBarScreen.ProfileScreen.route) { navigate ->
                // Pop up to the graph's start destination and launch single top
                navigate.a(f().k, com.microsoft.clarity.g4.c.o)
                navigate.b = true
            }
        }
    }
}
