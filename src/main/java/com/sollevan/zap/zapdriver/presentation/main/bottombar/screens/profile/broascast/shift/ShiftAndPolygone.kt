/*
 * Holds state for a validation request: a loading flag, error text, a result flag, the fetched
 * shift model and shift, and separate flags for the valid and invalid dialogs. The defaults
 * describe a state where nothing is loaded.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift

import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.data.model.shift_model.Shifts

data class ShiftAndPolygone(
    val validation: Boolean = false,
    var showDialogValid: Boolean = false,
    val showDialogInValid: Boolean = false,
    val error: String = "",
    val data: ShiftModel? = null,
    val isLoading: Boolean = false,
    val shift: Shifts? = null
)
