package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.callNumber

class PickUpCallOrClientInfo(
    private val dispatchRequestsItem: DispatchRequestsItem,
    private val clientInfoViewModel: ClientInfoViewModel,
) : () -> Unit {
    override fun invoke() {
        val isReverseAddress = StringUtils.isReverseAddress(dispatchRequestsItem, RequestType.PICKUP)
        // A reversed address loads client info by parcel reference code instead of dialling. A
        // null code is sent as the text "null".
        if (isReverseAddress) {
            clientInfoViewModel.getClientInfo("${dispatchRequestsItem.parcelReferenceCode}")

        } else {
            // This branch requires responsibleMobile to be non-null, or the !! throws before any
            // call starts.
            callNumber(dispatchRequestsItem.responsibleMobile!!)
        }
    }
}
