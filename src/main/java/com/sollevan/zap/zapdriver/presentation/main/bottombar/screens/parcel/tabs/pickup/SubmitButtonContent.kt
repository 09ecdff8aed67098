/*
 * Renders the inside of the submit button and, on request, a one-off error toast. While the view
 * model's unsuccessful-delivery submission is loading, the label is replaced by pulsing dots, and
 * the label colour shows whether a reason id has been chosen.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

internal class SubmitButtonContent(
    private val showToast: MutableState<Boolean>,
    private val dispatchViewModel: DispatchViewModel
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        if (showToast.value) {
            // The flag is cleared before the toast is shown, so later recompositions do not call
            // SweetError again until SubmitUnsuccessfulDelivery raises the flag anew.
            showToast.value = false
            SweetToastUtil.SweetError(
                "امکان انجام عملیات در وضعیت جاری وجود ندارد.",
                1,
                PaddingValues(
                    top = 16.dp,
                    bottom = 60.dp
                ),
                Alignment.BottomCenter
            )
        }
        val submitUnsuccessfulDeliveryState = dispatchViewModel.submitUnsuccessfulDeliveryStatus.value
        // While loading, only the dots show. Otherwise the label is white for a reason id above 0
        // and grey2 at the reset value 0.
        if (submitUnsuccessfulDeliveryState.isLoading)
            DotsPulsing(
                white,
                1f
            )
        else
            Text(
                text = "ثبت",
                color = if (unsuccessfulOperationReasonId.value > 0) white else grey2,
                style = MaterialTheme.typography.headlineSmall,
            )
    }
}
