/*
 * Holds one request's loading flag, error text and success result; the defaults mean idle.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift

data class SelfUnassignedFleet(
    var error: String = "",
    val isLoading: Boolean = false,
    var success: Boolean = false
)
