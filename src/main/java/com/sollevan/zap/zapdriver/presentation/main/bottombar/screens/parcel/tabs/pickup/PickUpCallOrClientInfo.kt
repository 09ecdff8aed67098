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
        // null code skips the lookup.
        if (isReverseAddress) {
            dispatchRequestsItem.parcelReferenceCode?.let { clientInfoViewModel.getClientInfo("$it") }

        } else {
            // This branch dials responsibleMobile only when it is present; otherwise no call
            // starts.
            dispatchRequestsItem.responsibleMobile?.let { callNumber(it) }
        }
    }
}
