package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.DeliveryReasonScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j

/**
 * Destination composable for Delivery Reason screen
 */
internal class DeliveryReasonDestination(
    private val dispatchViewModel: DispatchViewModel,
    private val navController: f0
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: j) {
        // All three arguments are required. A null from a() or from any getString makes the !!
        // throw NullPointerException.
        val id = backStackEntry.a()?.getString("id")!!
        val statusId = backStackEntry.a()?.getString("statusId")!!
        val type = backStackEntry.a()?.getString("type")!!
        // Values are passed to the m-prefixed parameters as unparsed strings.
        DeliveryReasonScreen(
            mId = id,
            mStatusId = statusId,
            mType = type,
            viewModel = dispatchViewModel,
            navController = navController
        )
    }
}
