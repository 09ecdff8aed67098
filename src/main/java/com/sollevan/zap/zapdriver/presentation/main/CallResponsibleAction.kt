/*
 * Wraps a phone call as a no-argument callback, so it can be passed wherever a click handler is
 * expected; whether it dials is decided by StringUtils.isReverseAddress for the held request and
 * type.
 */
package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.callNumber

class CallResponsibleAction(
    private val dispatchRequests: DispatchRequestsItem,
    private val requestType: RequestType,
) : () -> Unit {
    override fun invoke() {
        // Only a reversed address dials, and only when responsibleMobile is present.
        if (StringUtils.isReverseAddress(dispatchRequests, requestType)) dispatchRequests.responsibleMobile?.let { callNumber(it) }
    }
}
