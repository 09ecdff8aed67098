package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import androidx.navigation.NavHostController

class ChangePasswordNavigation(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Unlike the IBAN routes, this route has no "/profile" suffix.
        navController.navigate(RootScreen.ChangePasswordScreen.route)
    }
}
