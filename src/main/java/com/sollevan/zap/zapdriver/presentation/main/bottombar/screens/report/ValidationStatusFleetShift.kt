package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

/**
 * Defaults mean no error, not loading, not validated and not successful.
 */
data class ValidationStatusFleetShift(
    var message: String = "",
    val isLoading: Boolean = false,
    var isValid: Boolean = false,
    var isDone: Boolean = false
)
