/*
 * Builds the click handler for a selected shift. It writes the item's details into shared fields
 * and picks one of two status labels by isSelectedByHimSelf. Then it asks the main view model to
 * show the selection bottom sheet.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.presentation.main.main.MainUiEvent
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.utils.constants.Constants

fun ShiftSelectedAction(data: BroadcastResponsesItem, mainViewModel: MainViewModel): () -> Unit {
    return {
        Constants.shiftDate = returnDateString(data.shiftDate!!)
        Constants.shiftId = data.shiftId!!
        idForEachShift.value = data.id!!
        Constants.polyGonName = data.polygonName ?: ""
        Constants.statusShift = if (data.isSelectedByHimSelf == true) "انتخاب شده" else "توسط اپ نمونه"
        Constants.timeBottom = "${substringTimeShift(data.from!!)} تا ${substringTimeShift(data.to!!)}"
        Constants.isSelectedByHimSelf = data.isSelectedByHimSelf!!
        Constants.isSelected = data.isSelected!!
        // The event is sent last, after every shared field holds this item's values.
        mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheetSelectionShift(true))
    }
}
