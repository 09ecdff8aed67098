/*
 * Mutable holder for the shift header screen: a loading flag, the loaded header model or null, and
 * an error message that is empty by default.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastHeaderModel

data class ShiftHeaderUiState(
    var isLoading : Boolean = false,
    var shiftHeaderData: BroadcastHeaderModel? = null,
    var error : String = ""
)
