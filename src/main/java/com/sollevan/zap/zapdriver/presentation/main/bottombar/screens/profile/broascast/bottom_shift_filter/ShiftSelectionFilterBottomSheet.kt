/*
 * Shows FilterSelectionContent in a flexible bottom sheet that opens to 95 percent of the screen.
 * It sends OnTagFilterActivate(false) to BroadCastViewModel whenever the sheet's target state
 * changes. It closes only through the caller's onDismissRequest.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

@Composable
fun ShiftSelectionFilterBottomSheet(
    onDismissRequest: () -> Unit,
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
) {
    FlexibleBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberFlexibleBottomSheetState(
            skipSlightlyExpanded = true,
            skipIntermediatelyExpanded = true,
            flexibleSheetSize = FlexibleSheetSize(0.95f, 0.95f, 0.95f),
        ),
        // Any change of the sheet's target state turns the tag filter off.
        onTargetChanges = {
            broadCastViewModel.onUiEvent(
                FilterSelectionUiEvent.OnTagFilterActivate(false)
            )
        },
        containerColor = white,
    ) {
        // The content's callback goes to the same onDismissRequest that the sheet uses, so both
        // ways of closing are handled identically by the caller.
        FilterSelectionContent{
            onDismissRequest()
        }
    }

}
