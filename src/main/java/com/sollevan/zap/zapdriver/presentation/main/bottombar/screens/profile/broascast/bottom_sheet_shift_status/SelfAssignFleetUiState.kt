/*
 * Tracks a self-assign request: its loading flag, error text and whether it succeeded.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

data class SelfAssignFleetUiState(
    var isLoading: Boolean = false,
    var error: String = "",
    var success: Boolean = false
)
