/*
 * Builds the shift status sheet from top to bottom: a header, then either a loading area or the
 * shift's price tables, then the action part, which every state keeps at the bottom. The price
 * data comes from SelectionShiftViewModel's broadcastPriceDistanceUiState. That state is filled by
 * a request sent when the sheet enters composition, using the shift id and date read from
 * Constants at that moment. ShiftPolygonViewModelNew and onDismissRequest are only passed on to
 * shiftStatusActionContent.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Sheet of a broadcast shift: its header, the price of each origin and destination distance band
 * for that shift and date, and the hold-to-confirm action. The table is requested each time the
 * sheet opens, for the shift the tapped card stored in Constants.
 */
@Composable
fun ShiftStatusContent(
    selectionShiftViewModel: SelectionShiftViewModel = hiltViewModel(),
    shiftPolygonViewModel: ShiftPolygonViewModelNew = hiltViewModel(),
    onDismissRequest: () -> Unit,
) {
    // remember keeps the same state holder across recompositions, and reading its value below is
    // what makes the sheet redraw when the request updates it.
    val priceDistanceState = remember { selectionShiftViewModel.broadcastPriceDistanceUiState }

    // Keyed on Unit, so the request runs once each time the sheet enters composition; a change of
    // Constants.shiftId while the sheet stays open does not fetch again.
    LaunchedEffect(Unit) {
        selectionShiftViewModel.getBroadcastPriceDistanceByShiftId(Constants.shiftId, Constants.shiftDate)
    }

    // Right-to-left layout and a font scale of 1 apply to the whole sheet, so the system font size
    // does not change its text.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f),
    ) {
        Column(
            modifier = Modifier
                .background(white)
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, bottom = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The header sits outside the loading check, so it shows in every state.
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                item(content = ComposableSingletonsShiftStatusContentDuplicateKt.lambda1)
            }
            val data = priceDistanceState.value.data
            // weight(1f) lets this box take the leftover height, which keeps the action part at
            // the bottom; if loading has ended with null data, the box stays empty.
            if (priceDistanceState.value.isLoading || data == null) {
                Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                    if (priceDistanceState.value.isLoading) CircularProgressIndicator(color = blue_2F52E0)
                }
            } else {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    item(content = ComposableSingletonsShiftStatusContentDuplicateKt.lambda3)
                }
                // With fill = false, this block and the distance list below each get at most their
                // share of the leftover height, and either may take less when its content is
                // shorter.
                Box(Modifier.weight(1f, fill = false)) {
                    ShiftStatusListBlock(data)
                }
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    item(content = ComposableSingletonsShiftStatusContentDuplicateKt.lambda4)
                    // destinationDistancesContent returns a function over LazyListScope, which is
                    // applied here to add its items after the lambda4 item.
                    destinationDistancesContent(data)(this)
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The action part follows the spacer in every state and gets both view models and the
            // dismiss callback.
            shiftStatusActionContent(selectionShiftViewModel, onDismissRequest, shiftPolygonViewModel)()
        }
    }
}
