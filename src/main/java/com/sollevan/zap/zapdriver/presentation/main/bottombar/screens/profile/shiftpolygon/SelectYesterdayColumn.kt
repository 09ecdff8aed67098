/*
 * Callable that selects the yesterday column by setting its shared flag and clearing today's and
 * tomorrow's.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.runtime.MutableState

/**
 * The yesterday flag is the first parameter here, so positional arguments must follow this order.
 */
class SelectYesterdayColumn(
    private val isYesterdayColumn: MutableState<Boolean>,
    private val isTodayColumn: MutableState<Boolean>,
    private val isTommarowColumn: MutableState<Boolean>,
): ()-> Unit{
    override fun invoke() {
        isYesterdayColumn.value = true
        isTodayColumn.value = false
        isTommarowColumn.value = false
    }
}
