/*
 * Applies a chosen shift by copying its selection flag, id, polygon name, status label and time
 * range into shared Constants values and idForEachShift. The time range joins substringTimeShift
 * of the start and end times. All shared values are written before MainViewModel receives the
 * event to show the shift selection bottom sheet.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import com.sollevan.zap.zapdriver.data.model.shift_model.Shifts
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.idForEachShift
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.substringTimeShift
import com.sollevan.zap.zapdriver.presentation.main.main.MainUiEvent
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.utils.constants.Constants

internal class ShiftSelectAction(
    private val shift: Shifts,
    private val mainViewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        Constants.shiftBottom = shift
        Constants.isSelected = shift.isSelected!!
        idForEachShift.value = shift.id!!
        // A missing polygon name is stored as an empty string.
        Constants.polyGonName = shift.polygonPersianName ?: ""
        Constants.statusShift =
            if (shift.isSelected == true) "انتخاب شده" else "توسط نمونه"
        Constants.timeBottom =
            substringTimeShift(shift.from!!) + " تا " + substringTimeShift(shift.to!!)
        mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheetSelectionShiftDuplicate(true))
    }
}
