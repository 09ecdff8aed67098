/*
 * Holds the state of a shift's price-and-distance request: a loading flag, the fetched model (null
 * until a success) and error text.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel

data class BroadcastPriceDistanceUiState(
    var isLoading: Boolean = false,
    var data: BroadcastPriceDistanceByShiftIdModel? = null,
    var error: String = "",
)
