package com.sollevan.zap.zapdriver.presentation.main

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType

/**
 * Action that calls the responsible person or requests the client info
 */
class DispatchCallOrClientInfoAction(
    private val dispatchRequests: DispatchRequestsItem,
    private val requestType: RequestType,
    private val clientInfoViewModel: ClientInfoViewModel
) : () -> Unit {
    override fun invoke() {
        // Uses the same reverse-address test as the map action, so calling and locating follow the
        // same party.
        if (StringUtils.isReverseAddress(dispatchRequests, requestType)) {
            // Dials nothing when responsibleMobile is null.
            CallResponsibleAction(dispatchRequests, requestType).invoke()
        } else {
            // A null reference code skips the lookup.
            dispatchRequests.parcelReferenceCode?.let { clientInfoViewModel.getClientInfo(id = "$it") }
        }
    }
}
