/*
 * A reusable function object that, when called, navigates the held NavHostController to the
 * ShiftAndPolygonScreenNew route.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen

internal class OpenShiftAndPolygonNewAction (
    private val navController: NavHostController,
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate(RootScreen.ShiftAndPolygonScreenNew.route)
    }


}
