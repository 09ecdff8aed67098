/*
 * Sends an unsuccessful pickup report for the current parcel. It builds a request from the shared
 * headers, the parcel code parsed from idDelivery as a BigInteger, the selected reason and the
 * Constants coordinates, and passes it to the view model.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger

internal class SubmitReasonAction(
    private val dispatchViewModel: DispatchViewModel
) : () -> Unit {

    override fun invoke() {
        dispatchViewModel.unsuccessfulPickupByDriver(
            headers = SomeUtils.header,
            body = SendUnsuccessfulPickupRM(
                parcelReferenceCode = BigInteger(idDelivery),
                operationFailureReasonId = selectedReasonIndex.value,
                location = Location(Constants.lat, Constants.lng)
            )
        )
    }
}
