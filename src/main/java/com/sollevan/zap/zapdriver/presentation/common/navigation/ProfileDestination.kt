/*
 * Adapts ProfileScreen to a navigation destination. The constructor captures the NavHostController
 * and two view models once, and each composition of invoke forwards them unchanged, so
 * ProfileScreen sees the same instances on every recomposition.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

internal class ProfileDestination (
    private val navController: NavHostController,
    private val changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    private val dispatchViewModel: DispatchViewModel
){
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // This DispatchViewModel is the one the caller supplies, so whether it is shared with
        // other destinations depends on the caller passing the same instance.
        ProfileScreen(
            navController = navController,
            changeFleetStatusViewModel = changeFleetStatusViewModel,
            dispatchViewModel = dispatchViewModel
        )
    }
}
