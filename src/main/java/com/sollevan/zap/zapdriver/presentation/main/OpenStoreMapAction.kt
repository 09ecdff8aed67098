/*
 * Opens a map at the store's coordinates when StringUtils.isReverseAddress holds for the request
 * and type, and at the client's coordinates otherwise, passing openMap a latitude,longitude
 * string.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.openMap
import com.sollevan.zap.zapdriver.utils.common.RequestType

class OpenStoreMapAction(
    private val dispatchRequests: DispatchRequestsItem,
    private val requestType: RequestType,
) : () -> Unit {
    override fun invoke() {
        if (StringUtils.isReverseAddress(dispatchRequests, requestType)) {
            // A missing location still produces a string, null,null, because the safe calls are
            // interpolated as text.
            openMap("${dispatchRequests.storeLocation?.latitude},${dispatchRequests.storeLocation?.longitude}")
        } else openMap("${dispatchRequests.clientLocation?.latitude},${dispatchRequests.clientLocation?.longitude}")
    }
}
