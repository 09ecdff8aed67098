/*
 * Holds error text, a loading flag, and validation and success outcomes for a fleet shift check.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

data class ValidationStatusFleetShift(
    var error: String = "",
    val isLoading: Boolean = false,
    var validation: Boolean = false,
    var success: Boolean = false
)
