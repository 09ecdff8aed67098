/*
 * Builds the click handler for a limited-capacity shift. It fills the same shared fields as the
 * default handler but sets a fixed non-empty status label, and then asks the main view model to
 * show the selection bottom sheet.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.presentation.main.main.MainUiEvent
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.utils.constants.Constants

fun ShiftLimitedCapacityAction(data: BroadcastResponsesItem, mainViewModel: MainViewModel): () -> Unit {
    return {
        // Each !! throws a NullPointerException at click time if that field of the item is null.
        Constants.shiftDate = returnDateString(data.shiftDate!!)
        Constants.shiftId = data.shiftId!!
        idForEachShift.value = data.id!!
        Constants.polyGonName = data.polygonName ?: ""
        Constants.statusShift = "ظرفیت محدود"
        Constants.isSelected = data.isSelected!!
        Constants.isSelectedByHimSelf = data.isSelectedByHimSelf!!
        Constants.timeBottom = "${substringTimeShift(data.from!!)} تا ${substringTimeShift(data.to!!)}"
        mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheetSelectionShift(true))
    }
}
