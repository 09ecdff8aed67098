/*
 * Handles a tap on the dispatch-details button by either navigating to the delivery reason screen
 * or raising a pending-cancel flag. For pickups of type 5, 10 or 15, the tap is ignored until a
 * minimum waiting time has passed. Non-pickups in status 52, 53 or 54 set cancelResponsePending
 * instead of navigating.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.constants.Constants

class DispatchDetailsClickAction(
    private val requestType: RequestType,
    private val navController: NavHostController,
    private val statusId: String,
    private val cancelResponsePending: MutableState<Boolean>
) {
    operator fun invoke() {
        if (requestType == RequestType.PICKUP) {
            // Draft-type requests may only be reported after the minimum waiting time has passed
            if(dispatchDetail!!.courierRequestTypeId==5 ||
                dispatchDetail!!.courierRequestTypeId==10
                || dispatchDetail!!.courierRequestTypeId==15){
                // arriveTime is divided by 60 and compared with a limit in minutes, and a value of
                // zero skips the check. For example, with a 10-minute minimum, 540 returns early
                // while 600 navigates. The !! throws if driverSetting or the minimum is null.
                if(arriveTime.value.toLong()!=0L && (arriveTime.value.toLong()/60<Constants.totalInfoStatic.driverSetting?.minimumWatingTimeForSubmittingDraftRequestMinutes!!)){
                    return
                }
            }

            // The route carries the parcel reference code, the status id and the request type's
            // enum name as separate path segments.
            navController.navigate(RootScreen.DeliveryReasonScreen.route + "/" + dispatchDetail!!.parcelReferenceCode + "/" + statusId + "/" + requestType.name)
        } else {


            // Both branches also read dispatchDetail through !!, so it must be set before the tap.
            when (statusId) {
                "52","53","54" ->  cancelResponsePending.value = true
                else -> navController.navigate(RootScreen.DeliveryReasonScreen.route + "/" + dispatchDetail!!.parcelReferenceCode + "/" + statusId + "/" + requestType.name)
            }

        }

    }
}
