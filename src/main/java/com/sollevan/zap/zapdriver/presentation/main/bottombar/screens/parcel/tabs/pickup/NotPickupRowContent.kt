/*
 * Supplies the content of the not-picked-up confirmation button. While showDialog is true, it also
 * emits the penalty confirmation dialog and sets the shared isLastItem flag. The dialog's
 * affirmative button asks the view model to record an unsuccessful pickup with failure reason id
 * 1, the parcel code parsed from idDelivery as a BigInteger, and the Constants coordinates.
 * Cancelling or dismissing the dialog only sets showDialog back to false. Reading showDialog.value
 * inside the composable makes this content recompose whenever the flag changes.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger

internal class NotPickupRowContent(
    private val showDialog: MutableState<Boolean>,
    private val dispatchViewModel: DispatchViewModel
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        if (showDialog.value)
        {
            // This assignment runs on every composition of the branch, so the flag stays true for
            // as long as the dialog is open.
            isLastItem.value = true
            // Confirmation dialog warning the driver about the refusal penalty
            ZapDialogNotPickUp(
                title = "در صورت امتناع، جریمه خواهید شد، آیا مایل به ادامه این فرآیند هستید؟",
                textButtonTwo = "بله",
                textButtonOne = "انصراف",
                forgraoundImage = R.drawable.ic_subtraction,
                onClickTwo = {dispatchViewModel.unsuccessfulPickupByDriver(
                    headers = SomeUtils.header, body = SendUnsuccessfulPickupRM(
                        parcelReferenceCode = BigInteger(idDelivery),
                        operationFailureReasonId = 1,
                        location = Location(Constants.lat, Constants.lng)
                    )
                ) },
                onDismiss = { showDialog.value = false },
                onClickOne = { showDialog.value = false })
        }
        // This check is separate from the dialog branch, so the pulsing dots can replace the label
        // while the dialog is still open.
        if (dispatchViewModel.unsuccessfulPickupByDriverStatus.value.isLoading) {
            DotsPulsing(white)
        } else {
            Text("ادامه", style = MaterialTheme.typography.labelMedium, color = white)
        }
    }
}
