package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.ui.unit.dp

/**
 * Sizes of the date range picker. A week row is seven day cells wide.
 */
object DateRangePickerTokens {
    val dayParentSize = 48.dp
    val daySize = 40.dp
    val daysOfWeekWidth = dayParentSize * 7
    val headerHeight = 64.dp
    val headerTopPadding = 16.dp
    val headerBottomPadding = 12.dp
    val headerHorizontalPadding = 24.dp
    val monthNameHeight = 56.dp
    val monthNameHorizontalPadding = 24.dp
    val monthNameBaselinePadding = 12.dp
    val contentPadding = 12.dp
    val saveTextButtonPadding = 12.dp
}
