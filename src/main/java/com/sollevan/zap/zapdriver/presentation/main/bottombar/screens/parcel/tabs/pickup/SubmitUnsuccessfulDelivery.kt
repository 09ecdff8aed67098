/*
 * Submit action for an unsuccessful delivery: it checks the status id against a refusal set that
 * depends on selectedReasonIndex, then either sends the request or raises the toast flag that
 * SubmitButtonContent reads.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger

internal class SubmitUnsuccessfulDelivery(
    private val statusId: String,
    private val showToast: MutableState<Boolean>,
    private val dispatchViewModel: DispatchViewModel
) : () -> Unit {
    override fun invoke() {
        // For these status ids the operation is refused and a toast is shown instead
        if (selectedReasonIndex.value == 1) when {
            statusId != "10" && statusId != "11" && statusId != "15" && statusId != "16" -> {
                submit()
            }

            else -> showToast.value = true
        }

        else when {
            // For example, status "10" is refused when the reason index is 1 and submitted for any
            // other index, while "15" and "16" are refused for every index.
            statusId != "15" && statusId != "16" -> {
                submit()
            }

            else -> showToast.value = true
        }
    }

    private fun submit() {
        // The request pairs the delivery id with the chosen reason id and the Constants
        // coordinates. BigInteger throws NumberFormatException if idDelivery is not an integer
        // string.
        dispatchViewModel.unsuccessfulDelivery(
            SomeUtils.header,
            SendUnsuccessfulRM(
                BigInteger(idDelivery),
                unsuccessfulOperationReasonId.value,
                Location(
                    Constants.lat,
                    Constants.lng
                )
            )
        )
    }
}
