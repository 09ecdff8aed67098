/*
 * Opens the map for one dispatch, with StringUtils.isReverseAddress choosing the target. It uses
 * the store location when that returns true and the client location otherwise, and passes it to
 * openMap as a "latitude,longitude" string.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.openMap

/**
 * Action that opens the map at the store or client location of the dispatch
 */
class DispatchOpenMapAction(
    private val dispatchRequests: DispatchRequestsItem,
    private val requestType: RequestType
) : () -> Unit {
    override fun invoke() {
        if (StringUtils.isReverseAddress(dispatchRequests, requestType)) {
            // Nothing guards against null here. String templates print a missing location or
            // coordinate as null, giving "null,null".
            openMap("${dispatchRequests.storeLocation?.latitude},${dispatchRequests.storeLocation?.longitude}")
        } else {
            openMap("${dispatchRequests.clientLocation?.latitude},${dispatchRequests.clientLocation?.longitude}")
        }
    }
}
