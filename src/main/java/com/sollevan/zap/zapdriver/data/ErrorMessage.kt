/*
 * Holds an optional error message text, null when none given.
 */
package com.sollevan.zap.zapdriver.data

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ErrorMessage (
    val Message: String? = null,
)
