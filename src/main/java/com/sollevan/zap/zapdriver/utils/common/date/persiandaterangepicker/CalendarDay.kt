package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.cblack

/**
 * A composable that represents a single day on the calendar.
 *
 * @param date The date number.
 * @param selected Whether the day is selected.
 * @param dayType The type of the day (start, end, today, etc.).
 * @param isRangeFill Whether the day is part of a selected range.
 * @param enabled Whether the day is enabled for selection.
 * @param colors The colors to be used for the day.
 * @param interactionSource The interaction source for the day.
 * @param onClick The callback to be invoked when the day is clicked.
 */
@Composable
fun CalendarDay(
    date: Int,
    selected: Boolean,
    dayType: DayType,
    isRangeFill: Boolean = false,
    enabled: Boolean = true,
    colors: DateRangePickerColors = DateRangePickerDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit = {}
) {
    /** Padding to make custom day look like day */
    val extraPadding = with(LocalDensity.current) { 4.dp.toPx() }
    val parentModifier = Modifier
        .size(DateRangePickerTokens.dayParentSize)
        .drawBehind {
            // Shrinks the drawing area by 4dp at top and bottom, so the range band is thinner than
            // the cell and size.height below is the cell height minus 8dp.
            drawContext.transform.inset(0f, extraPadding, 0f, extraPadding)
            // The start and end halves reach only the centre of the cell, where the day circle
            // sits.
            if (dayType == DayType.Start) {
                drawRect(
                    color = blue0,
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width / 2, size.height)
                )
            } else if (dayType == DayType.End) {
                // No size is given, so the rect runs from the centre to the right edge, covering
                // the right half.
                drawRect(
                    color = blue0,
                    topLeft = Offset(size.width / 2, 0f)
                )
            }
            // Drawn after the start/end halves, so a cell that is both an end and a fill gets a
            // full-width band.
            if (isRangeFill) {
                drawRect(
                    color = blue0,
                    size = size
                )
            }
            // Undoes the earlier inset with the same amounts so later drawing uses the full cell
            // again.
            drawContext.transform.inset(-0f, -extraPadding, -0f, -extraPadding)
        }
    Box(modifier = parentModifier, contentAlignment = Alignment.Center) {
        var dateModifier = Modifier.size(DateRangePickerTokens.daySize)
        // A today cell outside a range gets only the outline; the background and the disabled
        // alpha apply only in the other branch.
        if (dayType == DayType.Today && !isRangeFill) dateModifier =
            dateModifier.then(Modifier.border(1.dp, cblack, CircleShape))
        else
            dateModifier = dateModifier.then(
                Modifier
                    .clip(CircleShape)
                    .background(colors.dateContainerColor(selected).value)
                    .alpha(if (enabled) 1f else .2f)
            )
        // Disabled days ignore clicks; the unbounded ripple may spread past the circle.
        Text(
            modifier = dateModifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false),
                    enabled = enabled,
                    onClick = onClick
                )
                .wrapContentSize(),
            text = date.toString(),
            style = MaterialTheme.typography.labelMedium.copy(color = colors.dateTextColor(selected).value)
        )
    }
}

@Preview
@Composable
fun CalendarDayPreview() {
    CalendarDay(date = 1, selected = true, dayType = DayType.Today, isRangeFill = false, enabled = false)
}
