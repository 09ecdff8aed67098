/*
 * On any press offset, copies the fixed durationTimeMillis into the shared duration state, then
 * raises the start flag; the offset itself is ignored.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class PressStartCallback(
    private val durationTimeMillis: Int,
    private val durationMillis: MutableState<Int>,
    private val start: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        durationMillis.value = durationTimeMillis
        start.value = true
    }
}
