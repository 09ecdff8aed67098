/*
 * Supplies the composable content for the shift-status sheet's action area, wiring the two press
 * handlers of pressCallbacksSelectionShift to the two view models. Each handler reads a global
 * Constants flag to decide whether to send an event. Both handlers dismiss the sheet afterwards,
 * whatever the flag says.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonUiEvent
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.constants.Constants

fun shiftStatusActionContent(selectionShiftViewModel : SelectionShiftViewModel,onDismissRequest: () -> Unit,shiftPolygonViewModel : ShiftPolygonViewModelNew
): @Composable (() -> Unit) {
    return {
        pressCallbacksSelectionShift(
            onPressEditShift = {
                if (!Constants.isSelected) {
                    // The self-assign request is sent only while Constants.isSelected is false.
                    // When the flag is true, the press just dismisses the sheet.
                    selectionShiftViewModel.onUiEvent(ShiftStatusUiEvent.SubmitRequestSelfAssignFleet)
                    Constants.isSelected = false
                }
                onDismissRequest()
            },
            onPressClear = {
                if (Constants.isSelectedByHimSelf) {
                    // Validation of the shift polygon is requested only when
                    // Constants.isSelectedByHimSelf is set. Otherwise the press only dismisses the
                    // sheet.
                    shiftPolygonViewModel.onUiEvent(ShiftPolygonUiEvent.SubmitRequestValidation)

                }
                onDismissRequest()
            },
            containerColor = blue_2F52E0,
            textStyle = TextStyle(fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts),
            widthFraction = 0.8f
        )
    }
}
