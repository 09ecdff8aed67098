package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.microsoft.clarity.ga.a
import com.microsoft.clarity.ge.s1
import com.microsoft.clarity.ha.i

/**
 * Unless a view model is passed in, hiltViewModel() supplies one, and every event raised here goes
 * to that instance.
 */
@Composable
fun ShiftSelectionFilterBottomSheet(
    onDismissRequest: () -> Unit,
    broadCastViewModel: BroadCastViewModel = hiltViewModel(),
) {
    a(
        onDismissRequest = onDismissRequest,
        sheetState = s1(
            skipSlightlyExpanded = true,
            skipIntermediatelyExpanded = true,
            flexibleSheetSize = i(0.95f, 0.95f, 0.95f),
        ),
        // Any change of the sheet's target state turns the tag filter off.
        onTargetChanges = {
            broadCastViewModel.onUiEvent(
                FilterSelectionUiEvent.OnTagFilterActivate(false)
            )
        },
        containerColor = white,
    ) {
        // The content's callback closes the sheet through the same onDismissRequest the caller
        // passed in.
        FilterSelectionContent{
            onDismissRequest()
        }
    }

}
