/*
 * Wraps GoodsScreen as a composable destination. The constructor holds the view models and the
 * NavHostController. Each time invoke is composed, it passes those same instances to GoodsScreen,
 * so state kept in them outlives recomposition of the screen.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.GoodsScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel

internal class GoodsDestination (
    private val changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    private val clientInfoViewModel: ClientInfoViewModel,
    private val navController: NavHostController,
    private val dispatchViewModel: DispatchViewModel
){
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Arguments are passed by name, so their order here need not match the order of
        // GoodsScreen's parameters.
        GoodsScreen(
            changeFleetStatusViewModel = changeFleetStatusViewModel ,
            clientInfoViewModel = clientInfoViewModel,
            navController = navController,
            dispatchViewModel = dispatchViewModel,
        )
    }
}
