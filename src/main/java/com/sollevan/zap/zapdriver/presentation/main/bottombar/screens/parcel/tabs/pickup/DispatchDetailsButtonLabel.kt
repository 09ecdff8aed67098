/*
 * Chooses the label for a dispatch-details action button: a blue support-request text, a red text
 * built from the request type's title, or no text at all. The choice depends on the shared
 * dispatchDetail's courierRequestTypeId, the constructor's requestType and statusId, and
 * temp_dispatch.isWaitingForSupport, all read each time the composable runs.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.temp_dispatch
import com.sollevan.zap.zapdriver.ui.theme.blue_00B0FF
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType

class DispatchDetailsButtonLabel(private val requestType: RequestType, private val statusId: String) {

    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // dispatchDetail must be set before composition, because each !! throws if it is null.
        // Only type ids 5, 10 and 15 can lead to the support label.
        if(dispatchDetail!!.courierRequestTypeId==5
            ||dispatchDetail!!.courierRequestTypeId==10
            ||dispatchDetail!!.courierRequestTypeId==15){
            if(requestType == RequestType.PICKUP){
                // For pickups of those types, text appears only for status 10, 11, 15 or 16 while
                // no support request is pending. Any other status, such as "12", leaves the button
                // with no label.
                if((statusId=="10" || statusId=="11" ||
                            statusId=="15" || statusId=="16") &&
                    temp_dispatch.isWaitingForSupport == false){
                    Text(
                        "درخواست پشتیبانی",
                        color = blue_00B0FF,
                        style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp)
                    )
                }
            }else{
                Text(
                    " عدم ${StringUtils.retrieveTitle(requestType)}",
                    color = red1,
                    style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp)
                )
            }
        }else{
            // Every other request type gets the same red label that non-pickups of types 5, 10 and
            // 15 receive.
            Text(
                " عدم ${StringUtils.retrieveTitle(requestType)}",
                color = red1,
                style = MaterialTheme.typography.labelMedium.copy(fontSize = 13.sp)
            )
        }

    }

}
