/*
 * Supplies the date range picker's colours through DateRangePickerColors. The header reuses the
 * plain container and content colours, and each per-date colour is chosen from the enabled flag
 * and wrapped in rememberUpdatedState, so a recomposition with new colours updates the same State.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * The colours DateRangePickerDefaults.colors builds: a selected date gets the selected container
 * and content colours, any other date the plain container and text colours.
 */
@Immutable
class DefaultDateRangePickerColors(
    private val selectedContainerColor: Color,
    private val selectedContentColor: Color,
    private val rangeContainerColor: Color,
    val rangeContentColor: Color,
    private val containerColor: Color,
    private val contentColor: Color,
    private val defaultTextColor: Color,
) : DateRangePickerColors {
    override val headerContainerColor: Color get() = containerColor
    override val headerContentColor: Color get() = contentColor
    override val rangeDateContainerColor: Color get() = rangeContainerColor

    /**
     * When enabled is true this returns the selected container colour, and when it is false the
     * plain container colour; the text colour below follows the same rule.
     */
    @Composable
    override fun dateContainerColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) selectedContainerColor else containerColor)

    @Composable
    override fun dateTextColor(enabled: Boolean): State<Color> =
        rememberUpdatedState(if (enabled) selectedContentColor else defaultTextColor)
}
