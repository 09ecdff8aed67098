/*
 * Turns a back-stack entry's route arguments into the parameters of the dispatch details screen.
 * Each composition reads twelve string arguments and converts only index to Int. The other eleven
 * go to the screen as raw text, together with the NavHostController and DispatchViewModel this
 * class holds.
 */
package com.sollevan.zap.zapdriver.presentation.common.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.DispatchDetailsScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry

/**
 * Destination composable for Dispatch Details screen
 */
internal class DispatchDetailsDestination(
    private val navController: NavHostController,
    private val dispatchViewModel: DispatchViewModel
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Every route argument is required: if arguments is null or any getString yields null, the
        // !! throws NullPointerException during composition.
        val id = backStackEntry.arguments?.getString("id")!!
        val type = backStackEntry.arguments?.getString("type")!!
        // isUnsettled stays a String and is not parsed to Boolean here, so the screen gets
        // whatever text the route carried.
        val isUnsettled = backStackEntry.arguments?.getString("isUnsettled")!!

        val pickupPointEstimatedArrivalTimeStr =
            backStackEntry.arguments?.getString("pickupPointEstimatedArrivalTimeStr")!!
        // Despite the Seconds suffix, this is forwarded as text, and no numeric parsing happens in
        // this class.
        val pickupEstimatedOperationTimeSeconds =
            backStackEntry.arguments?.getString("pickupEstimatedOperationTimeSeconds")!!

        val deliveryPointEstimatedArrivalTimeStr =
            backStackEntry.arguments?.getString("deliveryPointEstimatedArrivalTimeStr")!!
        val deliveryEstimatedOperationTimeSeconds =
            backStackEntry.arguments?.getString("deliveryEstimatedOperationTimeSeconds")!!
        val deliveryDeadLineTimeStr =
            backStackEntry.arguments?.getString("deliveryDeadLineTimeStr")!!


        // isConfirmed is also forwarded as a raw string rather than a Boolean.
        val isConfirmed = backStackEntry.arguments?.getString("isConfirmed")!!
        val vendorParcelCode = backStackEntry.arguments?.getString("vendorParcelCode")!!
        val statusId = backStackEntry.arguments?.getString("statusId")!!
        // index is the only value parsed. toInt throws NumberFormatException for non-numeric text,
        // so the route must carry a decimal integer, for example "3", which becomes 3.
        val index = backStackEntry.arguments?.getString("index")!!
        // Arguments are passed by name, so their order here need not match the screen's parameter
        // order.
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
