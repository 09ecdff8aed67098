/*
 * Turns a back-stack entry into the code dialog screen: each composition reads the route's type
 * argument and passes it on with the NavHostController and DispatchViewModel this class holds.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.CodeDialogScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

internal class CodeDialogDestination(
    private val navController: NavHostController,
    private val dispatchViewModel: DispatchViewModel
) {

    /**
     * As an operator invoke, an instance is called like a function, for example destination(scope,
     * entry), from a composable route.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // type is the only route argument read. If arguments is null or getString returns null, the
        // !! throws NullPointerException.
        val type = backStackEntry.arguments?.getString("type")!!
        CodeDialogScreen(
            navController = navController,
            dispatchViewModel = dispatchViewModel,
            type = type
        )
    }
}
