/*
 * Builds the content for a dispatch action button. When the shared flag is set, it first composes
 * the unsettled dialog, then shows either pulsing dots or the action label. PickupConfirmAction
 * sets that same MutableState to true, so tapping can bring up UnsettledDialogContent on the next
 * recomposition.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType

@Composable
fun ButtonLabelContent(
    dispatchViewModel: DispatchViewModel,
    requestType: RequestType,
    showDialogIsUnsettled: MutableState<Boolean>
): @Composable RowScope.() -> Unit {
    return {
        if (showDialogIsUnsettled.value) {
            // Right-to-left layout with the font scale pinned to 1
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                LocalDensity provides Density(
                    density = LocalDensity.current.density,
                    fontScale = 1f
                )
            ) {
                // UnsettledDialogContent returns the dialog lambda rather than drawing it, so
                // invoke is needed, and calling it inside the provider gives the dialog the
                // right-to-left direction and fixed font scale.
                UnsettledDialogContent(showDialogIsUnsettled, dispatchViewModel).invoke()
            }
        }
        // The label gives way to the dots while any one of the pickup, delivery-status or
        // return-to-store requests reports isLoading.
        if (dispatchViewModel.pickupResultStatus.value.isLoading ||
            dispatchViewModel.deliveryStatusByDriverStatus.value.isLoading ||
            dispatchViewModel.submitReturnToStore.value.isLoading
        ) {
            DotsPulsing(white, 1f)
        } else {
            // RETURN shows a fixed literal, and every other type takes its title from
            // StringUtils.retrieveTitle.
            Text(
                text = if (requestType == RequestType.RETURN) {
                    "تحویل به فروشگاه"
                } else {
                    StringUtils.retrieveTitle(requestType)
                },
                style = MaterialTheme.typography.headlineSmall,
                color = white
            )
        }
    }
}
