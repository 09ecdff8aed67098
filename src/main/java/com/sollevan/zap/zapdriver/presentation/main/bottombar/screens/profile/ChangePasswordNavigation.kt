package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.s

class ChangePasswordNavigation(
    private val navController: f0
) : () -> Unit {
    override fun invoke() {
        // Unlike the IBAN routes, this route has no "/profile" suffix; the null and 6 arguments
        // match them.
        s.k(navController, RootScreen.ChangePasswordScreen.route, null, 6)
    }
}
