/*
 * Builds the navigation graph for the splash, login and password-reset screens by mapping each
 * RootScreen route to the composable that draws it. The caller supplies the controller, the start
 * route and the view models. The same view model instances are passed to several screens, so state
 * set on one screen is still there on the next. Two routes carry a path argument, which is read
 * from the back stack entry and passed to the screen.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.sollevan.zap.zapdriver.presentation.login.login.EnterPasswordScreen
import com.sollevan.zap.zapdriver.presentation.login.login.EnterWithMobileNumberScreen
import com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel
import com.sollevan.zap.zapdriver.presentation.login.login.OTPLoginScreen
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.CaptchaCodeScreen
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordScreen
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.SplashScreen

@Composable
fun LoginNavigation(
    navController: NavHostController,
    startDestination: String,
    loginViewModel: LoginViewModel,
    dispatchViewModel: DispatchViewModel,
    ressetPasswordViewModel: ResetPasswordViewModel,
) {

    // Every transition lambda returns None, so screens switch instantly both when navigating
    // forward and when popping back.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        composable(route = RootScreen.SplashScreen.route) {
            SplashScreen(navController)
        }

        composable(route = RootScreen.OTPLoginScreen.route) {
            OTPLoginScreen(navController, loginViewModel, dispatchViewModel)
        }
        // Callers must append the user name as a path segment, e.g. route + "/42"; the !! on the
        // next lines requires that argument to be present.
        composable(route = RootScreen.ResetPasswordScreen.route + "/{userName}") { navBackStack ->
            val userName = navBackStack.arguments?.getString("userName")
            ResetPasswordScreen(ressetPasswordViewModel, navController, userName!!)

        }

        // Shares ressetPasswordViewModel with the reset screen, so both read and write the same
        // state.
        composable(route = RootScreen.CaptchaCodeScreen.route) {
            CaptchaCodeScreen(ressetPasswordViewModel, navController)

        }

        // Same pattern as the reset route: the phone number travels in the path and is required.
        composable(route = RootScreen.EnterPasswordScreen.route + "/{phone}") { navBackStack ->
            val phone = navBackStack.arguments?.getString("phone")
            EnterPasswordScreen(loginViewModel, dispatchViewModel, navController, phone!!)
        }

        composable(route = RootScreen.EnterWithMobileNumberScreen.route) {
            EnterWithMobileNumberScreen(navController = navController)
        }

        // The content lambda forwards its AnimatedContentScope receiver and the NavBackStackEntry
        // unchanged to LoginNavigationLambda1.
        composable(route = RootScreen.PermissionDialogScreen.route) {
            LoginNavigationLambda1(this, it)
        }

    }
}
