/*
 * Groups what a shift-list screen shows: a loading flag, a success flag, the fetched selection
 * model, the item list and error text.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastShiftSelectionModel

/**
 * Both data fields start null until a caller assigns them.
 */
data class ShiftListUiState(
    var isLoading: Boolean = false,
    var success: Boolean = false,
    var shiftListData: BroadcastShiftSelectionModel? = null,
    var shiftItems: ArrayList<BroadcastResponsesItem>? = null,
    var error: String = "",
)
