/*
 * Wraps a navigation step as a callable () -> Unit. On invoke it writes the request type, the
 * shipment destination points from the static total-info snapshot, and the dispatch item into
 * shared top-level variables, then opens the POS detail route.
 */
package com.sollevan.zap.zapdriver.presentation.main

import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_requestType
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_shipments
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants

class OpenPosDetailAction(
    private val requestType: RequestType,
    private val dispatchRequests: DispatchRequestsItem,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        // The three assignments come before navigate, so the values are already set when the route
        // opens.
        temp_requestType = requestType
        // This reads the static Constants snapshot, whereas SendArrivalAction reads the same data
        // from dataLiveData.
        temp_shipments = Constants.totalInfoStatic.shipmentDestinationPoints
        temp_dispatch = dispatchRequests
        navController.navigate(RootScreen.PosDetailScreen.route)
    }
}
