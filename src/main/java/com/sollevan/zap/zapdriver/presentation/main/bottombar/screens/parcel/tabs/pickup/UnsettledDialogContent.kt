/*
 * Supplies the one-button dialog shown when PickupConfirmAction defers an unsettled pickup, with
 * the ic_pos drawable and title, body and button text from string resources. Pressing the button
 * runs PickupSubmitAction, which sends the parcel codes already stored, while dismissing hands the
 * shared flag to DismissDialogAction.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithOneButton

@Composable
fun UnsettledDialogContent(
    showDialogIsUnsettled: MutableState<Boolean>,
    dispatchViewModel: DispatchViewModel
): @Composable () -> Unit {
    return {
        ZapDialogWithOneButton(
            forgraoundImage = R.drawable.ic_pos,
            title = stringResource(id = R.string.attention),
            body = stringResource(id = R.string.recieve_pos_device),
            textButtonOne = stringResource(id = R.string.i_received),
            color = white,
            onDismiss = DismissDialogAction(showDialogIsUnsettled),
            onClick = PickupSubmitAction(dispatchViewModel)
        )
    }
}
