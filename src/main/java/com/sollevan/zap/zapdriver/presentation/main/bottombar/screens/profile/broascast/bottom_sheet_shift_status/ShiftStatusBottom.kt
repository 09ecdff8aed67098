/*
 * Two composables open a white FlexibleBottomSheet whose slightly and intermediately expanded
 * steps are skipped, and put the shift status content inside it. Each takes a dismiss callback and
 * a MainViewModel, which hiltViewModel() supplies by default. They differ only in sheet sizes and
 * in which content composable they show.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

/**
 * The FlexibleSheetSize here is built from 1f, 0.8f and 0f. The sheet state is remembered, so it
 * keeps its value across recompositions of this composable.
 */
@Composable
fun ShiftStatusBottomSheet(onDismissRequest: () -> Unit, mainViewModel: MainViewModel = hiltViewModel()) {

    val state by remember { mainViewModel.mainUiState }

    // The same onDismissRequest goes to FlexibleBottomSheet and to ShiftStatusContent, so closing from inside the
    // content and closing through FlexibleBottomSheet run one callback.
    FlexibleBottomSheet(onDismissRequest = onDismissRequest,
        sheetState = rememberFlexibleBottomSheetState(skipSlightlyExpanded = true, skipIntermediatelyExpanded = true, flexibleSheetSize = FlexibleSheetSize(1f, 0.8f, 0f)),
        containerColor = white,
        content = {

          ShiftStatusContent(onDismissRequest = onDismissRequest)

        }) }


/**
 * This composable is used in place of ShiftStatusBottomSheet wherever the duplicate content is
 * needed. It keeps the same callback wiring.
 */
@Composable
fun ShiftStatusBottomSheetDuplicate(
    onDismissRequest: () -> Unit,
    mainViewModel: MainViewModel = hiltViewModel()
) {

    val state by remember { mainViewModel.mainUiState }

    // Differs from ShiftStatusBottomSheet only in the last two sheet sizes and in showing
    // ShiftStatusContentDuplicate.
    FlexibleBottomSheet(
        onDismissRequest = onDismissRequest, sheetState = rememberFlexibleBottomSheetState(
            skipSlightlyExpanded = true, skipIntermediatelyExpanded = true, flexibleSheetSize = FlexibleSheetSize(1f, 0.85f, 0.85f)
        ),

        containerColor = white,
        content = {
          ShiftStatusContentDuplicate(onDismissRequest = onDismissRequest)
        })

}
