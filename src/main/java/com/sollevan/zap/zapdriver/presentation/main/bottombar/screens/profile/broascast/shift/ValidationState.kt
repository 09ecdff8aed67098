/*
 * Holds the progress flags, error message and true-or-false result of the validation request.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift

data class ValidationState(
    var error: String = "",
    val isLoading: Boolean = false,
    var validation: Boolean = false,
    var success: Boolean = false,
)
