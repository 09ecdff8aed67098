/*
 * Hosts the navigation for the sign-in flow. It creates a NavController, starts at the splash
 * route and passes that controller, along with the login, dispatch and reset-password view models,
 * to LoginNavigation inside a Scaffold. The view models come from the caller, so their lifetime is
 * managed outside this composable.
 */
package com.sollevan.zap.zapdriver.presentation.login

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.LoginNavigation
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

@Composable
fun LoginScreen(
    loginViewModel: LoginViewModel,
    dispatchViewModel: DispatchViewModel,
    ressetPasswordViewModel: ResetPasswordViewModel

) {

    // The controller is remembered so that it and its back stack survive recomposition.
    val navController = rememberNavController()
    val startDestination = RootScreen.SplashScreen.route

    Scaffold { innerPadding ->
        LoginNavigation(
            navController = navController,
            startDestination = startDestination,
            loginViewModel = loginViewModel,
            dispatchViewModel = dispatchViewModel,
            ressetPasswordViewModel = ressetPasswordViewModel
        )
    }
}
