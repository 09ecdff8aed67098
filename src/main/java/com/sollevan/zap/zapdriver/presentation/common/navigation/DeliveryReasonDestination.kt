package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.DeliveryReasonScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

/**
 * Destination composable for Delivery Reason screen
 */
internal class DeliveryReasonDestination(
    private val dispatchViewModel: DispatchViewModel,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // All three arguments are required. A null from arguments or from any getString makes the !!
        // throw NullPointerException.
        val id = backStackEntry.arguments?.getString("id")!!
        val statusId = backStackEntry.arguments?.getString("statusId")!!
        val type = backStackEntry.arguments?.getString("type")!!
        // Values are passed as unparsed strings.
        DeliveryReasonScreen(
            id = id,
            statusId = statusId,
            type = type,
            dispatchViewModel = dispatchViewModel,
            navController = navController
        )
    }
}
