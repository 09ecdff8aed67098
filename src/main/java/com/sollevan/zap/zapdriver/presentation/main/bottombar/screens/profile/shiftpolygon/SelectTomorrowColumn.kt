/*
 * Callable that selects the tomorrow column by setting its shared flag and clearing today's and
 * yesterday's.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.runtime.MutableState

/**
 * The tomorrow flag is the first parameter here, not today's as in SelectTodayColumn, so
 * positional arguments must follow this order.
 */
class SelectTomorrowColumn(
    private val isTommarowColumn: MutableState<Boolean>,
    private val isTodayColumn: MutableState<Boolean>,
    private val isYesterdayColumn: MutableState<Boolean>,
): ()-> Unit{
    override fun invoke() {
        isTommarowColumn.value = true
        isTodayColumn.value = false
        isYesterdayColumn.value = false
    }
}
