/*
 * Adapts the password-change screen to a navigation destination. It forwards the view model and
 * controller it was constructed with.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel

internal class ChangePasswordDestination(
    private val changePassViewModel: ChangePasswordViewModel,
    private val navController: NavHostController
) {
    /**
     * Both parameters go unread, so the screen's state comes only from the view model held by this
     * destination.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The second parameter keeps its default value
        ChangePasswordScreen(changePassViewModel, navController = navController)
    }
}
