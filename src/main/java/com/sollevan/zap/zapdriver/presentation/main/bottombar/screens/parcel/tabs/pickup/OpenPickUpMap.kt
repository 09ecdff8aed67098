/*
 * Opens a map at the pick-up point. It uses the client location when StringUtils reports a
 * reversed pick-up address, and the store location otherwise.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.openMap
import com.sollevan.zap.zapdriver.utils.common.RequestType

class OpenPickUpMap(
    private val dispatchRequestsItem: DispatchRequestsItem,
) : () -> Unit {
    override fun invoke() {
        val isReverseAddress = StringUtils.isReverseAddress(dispatchRequestsItem, RequestType.PICKUP)

        // The choice is made again on each invocation, from the item passed in at construction.
        if (isReverseAddress) {
            // The coordinates reach openMap as one "latitude,longitude" string.
            openMap("${dispatchRequestsItem.clientLocation?.latitude},${dispatchRequestsItem.clientLocation?.longitude}")
        } else {
            openMap("${dispatchRequestsItem.storeLocation?.latitude},${dispatchRequestsItem.storeLocation?.longitude}")
        }
    }
}
