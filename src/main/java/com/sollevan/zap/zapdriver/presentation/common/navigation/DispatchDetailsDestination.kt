package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.DispatchDetailsScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.microsoft.clarity.g4.f0
import com.microsoft.clarity.g4.j

/**
 * Destination composable for Dispatch Details screen
 */
internal class DispatchDetailsDestination(
    private val navController: f0,
    private val dispatchViewModel: DispatchViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: j) {
        // Every route argument is required: if a() returns null or any getString yields null, the
        // !! throws NullPointerException during composition.
        val id = backStackEntry.a()?.getString("id")!!
        val type = backStackEntry.a()?.getString("type")!!
        val isUnsettled = backStackEntry.a()?.getString("isUnsettled")!!

        val pickupPointEstimatedArrivalTimeStr =
            backStackEntry.a()?.getString("pickupPointEstimatedArrivalTimeStr")!!
        val pickupEstimatedOperationTimeSeconds =
            backStackEntry.a()?.getString("pickupEstimatedOperationTimeSeconds")!!

        val deliveryPointEstimatedArrivalTimeStr =
            backStackEntry.a()?.getString("deliveryPointEstimatedArrivalTimeStr")!!
        val deliveryEstimatedOperationTimeSeconds =
            backStackEntry.a()?.getString("deliveryEstimatedOperationTimeSeconds")!!
        val deliveryDeadLineTimeStr =
            backStackEntry.a()?.getString("deliveryDeadLineTimeStr")!!


        val isConfirmed = backStackEntry.a()?.getString("isConfirmed")!!
        val vendorParcelCode = backStackEntry.a()?.getString("vendorParcelCode")!!
        val statusId = backStackEntry.a()?.getString("statusId")!!
        // Only index is converted; toInt() turns "3" into 3 but throws NumberFormatException for
        // "" or non-numeric text. Flags such as isConfirmed stay strings.
        val index = backStackEntry.a()?.getString("index")!!
        // Named arguments keep this call independent of the screen's parameter order.
        DispatchDetailsScreen(
            navController = navController,
            viewModel = dispatchViewModel,
            id = id,
            type = type,
            isUnsettled = isUnsettled,
            pickupPointEstimatedArrivalTimeStr = pickupPointEstimatedArrivalTimeStr,
            pickupEstimatedOperationTimeSeconds = pickupEstimatedOperationTimeSeconds,
            deliveryPointEstimatedArrivalTimeStr = deliveryPointEstimatedArrivalTimeStr,
            deliveryEstimatedOperationTimeSeconds = deliveryEstimatedOperationTimeSeconds,
            deliveryDeadLineTimeStr = deliveryDeadLineTimeStr,
            isConfirmed = isConfirmed,
            vendorParcelCode = vendorParcelCode,
            statusId = statusId,
            index = index.toInt()
        )
    }
}
