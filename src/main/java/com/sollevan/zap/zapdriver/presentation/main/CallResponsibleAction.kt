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
        // Only a reversed address dials. There responsibleMobile must be non-null.
        if (StringUtils.isReverseAddress(dispatchRequests, requestType)) callNumber(dispatchRequests.responsibleMobile!!)
    }
}
