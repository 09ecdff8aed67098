/*
 * Callable that makes today the selected column in a shared set of three Compose flags.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.runtime.MutableState

class SelectTodayColumn(
    private val isTodayColumn: MutableState<Boolean>,
    private val isTommarowColumn: MutableState<Boolean>,
    private val isYesterdayColumn: MutableState<Boolean>,
): ()-> Unit{
    /**
     * Sets today's flag and clears the other two, so after this call only today's flag is true.
     */
    override fun invoke() {
        isTodayColumn.value = true
        isTommarowColumn.value = false
        isYesterdayColumn.value = false
    }
}
