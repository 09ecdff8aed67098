/*
 * Draws the label of the reason-submit button. While the view model's unsuccessful pickup request
 * reports loading, it shows pulsing dots instead. Otherwise it shows the submit text, white when
 * selectedReasonIndex is 0 or more and grey when it is -1, as after ClearReasonSelection.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white

internal class NotPickupSubmitContent(
    private val dispatchViewModel: DispatchViewModel
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Loading takes precedence, so the colour rule below only applies when no request is
        // reported as loading.
        if (dispatchViewModel.unsuccessfulPickupByDriverStatus.value.isLoading) {
            DotsPulsing(white, 1f)
        } else {
            // Label is greyed out until a reason has been selected
            Text(
                "ثبت",
                style = MaterialTheme.typography.labelMedium,
                color = if (selectedReasonIndex.value > -1) white else grey2
            )
        }
    }
}
