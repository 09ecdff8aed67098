/*
 * Builds the click handler for a shift with no special flags. It copies the item's date, ids,
 * polygon name, flags and time range into shared fields, leaves the status empty, and then asks
 * the main view model to show the shift selection bottom sheet.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.presentation.main.main.MainUiEvent
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.utils.constants.Constants

fun ShiftDefaultAction(data: BroadcastResponsesItem, mainViewModel: MainViewModel): () -> Unit {
    return {
        Constants.shiftDate = returnDateString(data.shiftDate!!)
        Constants.shiftId = data.shiftId!!
        idForEachShift.value = data.id!!
        Constants.polyGonName = data.polygonName ?: ""
        // An empty status marks this default case, while the limited and selected handlers set a
        // label here.
        Constants.statusShift = ""
        Constants.isSelected = data.isSelected!!
        Constants.isSelectedByHimSelf = data.isSelectedByHimSelf!!
        Constants.timeBottom = "${substringTimeShift(data.from!!)} تا ${substringTimeShift(data.to!!)}"
        mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheetSelectionShift(true))
    }
}
