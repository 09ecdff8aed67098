package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.microsoft.clarity.ga.g0
import com.microsoft.clarity.ge.t
import com.microsoft.clarity.ha.i

@Composable
fun ShiftStatusBottomSheet(onDismissRequest: () -> Unit, mainViewModel: MainViewModel = hiltViewModel()) {

    val state by remember { mainViewModel.mainUiState }

    // The same onDismissRequest goes to g0.a and to ShiftStatusContent, so closing from inside the
    // content and closing through g0.a run one callback.
    g0.a(onDismissRequest = onDismissRequest,
        sheetState = t.s1(true, true, i(1f, 0.8f, 0f)),
        containerColor = white,
        content = {

          ShiftStatusContent(onDismissRequest = onDismissRequest)

        }) }


@Composable
fun ShiftStatusBottomSheetDuplicate(
    onDismissRequest: () -> Unit,
    mainViewModel: MainViewModel = hiltViewModel()
) {

    val state by remember { mainViewModel.mainUiState }

    // Differs from ShiftStatusBottomSheet only in the last two values passed to i and in showing
    // ShiftStatusContentDuplicate.
    g0.a(
        onDismissRequest = onDismissRequest, sheetState = t.s1(
            true, true, i(1f, 0.85f, 0.85f)
        ),

        containerColor = white,
        content = {
          ShiftStatusContentDuplicate(onDismissRequest = onDismissRequest)
        })

}
