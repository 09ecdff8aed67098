/*
 * Sends a pickup request for whatever parcelReferenceCodes holds at the moment of the call, with
 * the current Constants.lat and lng. It offers this either as a returned lambda or as a class that
 * implements the function type.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants

fun PickupSubmitAction(dispatchViewModel: DispatchViewModel): () -> Unit {
    return {
        dispatchViewModel.pickupResult(
            SomeUtils.getHeader(),
            SubmitPickupRM(
                parcelReferenceCodes,
                Location(Constants.lat, Constants.lng)
            )
        )
    }
}

/**
 * Being a () -> Unit, an instance can be passed anywhere the lambda form is accepted.
 */
class PickUpSubmitAction(private val dispatchViewModel: DispatchViewModel) : () -> Unit {
    override fun invoke() {
        dispatchViewModel.pickupResult(
            SomeUtils.header, SubmitPickupRM(
                parcelReferenceCodes, Location(Constants.lat, Constants.lng)
            )
        )
    }
}
