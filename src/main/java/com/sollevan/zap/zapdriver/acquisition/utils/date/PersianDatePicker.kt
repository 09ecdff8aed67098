/*
 * Lets the user pick a Persian calendar date with three scrolling wheels. PersianDatePicker keeps
 * year, month and day as remembered state seeded from the controller and builds one Wheel per
 * part. Every wheel selection goes through changed(), which clamps the day, writes the date to the
 * controller and then calls onDateChanged. Each Wheel reports its first visible index once
 * scrolling stops, and the one-row content padding puts that item in the middle slot.
 */
package com.sollevan.zap.zapdriver.acquisition.utils.date

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.getMonthName
import com.sollevan.zap.zapdriver.utils.date.core.PersianDatePickerController

/**
 * Height of one wheel row. The wheel box is three rows high and the list is padded by one row, so
 * exactly one item sits in the middle slot.
 */
private val rowHeight = 40.dp

/**
 * Three wheels (day, month, year) that start at the controller's date. Each change is written to
 * the controller and reported through onDateChanged as (year, month, day); the day is kept within
 * the chosen month's length.
 */
@Composable
fun PersianDatePicker(
    controller: PersianDatePickerController,
    modifier: Modifier = Modifier,
    onDateChanged: ((year: Int, month: Int, day: Int) -> Unit)? = null,
    contentColor: Color = LocalContentColor.current,
) {
    // Read only on first composition, because remember has no keys. A later change to the
    // controller's years is not picked up.
    val years = remember { controller.years().toList() }
    // These three are seeded from the controller only on first composition. After that, changed()
    // is their only writer.
    var year by remember { mutableIntStateOf(controller.persianYear) }
    var month by remember { mutableIntStateOf(controller.persianMonth) }
    var day by remember { mutableIntStateOf(controller.persianDay) }
    // Recomputed on every recomposition from the current year and month, so the day wheel's label
    // count follows them.
    val daysInMonth = controller.daysInMonth(year, month)

    fun changed(newYear: Int, newMonth: Int, newDay: Int) {
        // Example: day 31 is chosen and the month then changes to one with 30 days, so fixedDay
        // becomes 30.
        val fixedDay = newDay.coerceAtMost(controller.daysInMonth(newYear, newMonth))
        // Wheels report their index every time scrolling stops, including once right after
        // composition. An unchanged date must return here so it never reaches the controller or
        // the callback.
        if (newYear == year && newMonth == month && fixedDay == day) return
        year = newYear
        month = newMonth
        day = fixedDay
        // State is set before these calls, so the controller and the callback both get the clamped
        // day.
        controller.updateDate(year, month, day)
        onDateChanged?.invoke(year, month, day)
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Index i stands for day i+1. When the month gets shorter, the labels shrink and Wheel's
        // size effect brings the scroll back into range.
        Wheel(
            labels = (1..daysInMonth).map { it.toString() },
            selectedIndex = day - 1,
            contentColor = contentColor,
        ) { changed(year, month, it + 1) }
        // The month wheel always has 12 entries. It shows names only when displayMonthNames is
        // set.
        Wheel(
            labels = (1..12).map { if (controller.displayMonthNames) getMonthName(it) else it.toString() },
            selectedIndex = month - 1,
            contentColor = contentColor,
        ) { changed(year, it + 1, day) }
        // indexOf returns -1 for a year not in the list, and coerceAtLeast(0) then opens the wheel
        // on the first year.
        Wheel(
            labels = years.map { it.toString() },
            selectedIndex = years.indexOf(year).coerceAtLeast(0),
            contentColor = contentColor,
        ) { changed(years[it], month, day) }
    }
}

/**
 * A column showing three rows at a time; the middle row is the selected one, and a fling snaps to
 * a row.
 */
@Composable
private fun Wheel(
    labels: List<String>,
    selectedIndex: Int,
    contentColor: Color,
    onSelected: (Int) -> Unit,
) {
    // selectedIndex only sets the starting position. Later changes to it do not scroll the wheel.
    val state = rememberLazyListState(initialFirstVisibleItemIndex = selectedIndex)
    // The collector below calls the newest lambda, which sees the latest year, month and day,
    // without restarting on each recomposition.
    val currentOnSelected by rememberUpdatedState(onSelected)
    LaunchedEffect(labels.size) {
        // Example: days drop from 31 to 29 while the wheel sits at index 30. It jumps to index 28,
        // and the collector then reports that index.
        if (state.firstVisibleItemIndex >= labels.size) state.scrollToItem(labels.size - 1)
    }
    LaunchedEffect(state, labels) {
        // Emits when scrolling starts or stops or when the top item changes. Only a settled,
        // in-range index counts as a selection.
        snapshotFlow { state.isScrollInProgress to state.firstVisibleItemIndex }
            .collect { (scrolling, index) ->
                if (!scrolling && index in labels.indices) currentOnSelected(index)
            }
    }
    Box(modifier = Modifier.width(90.dp).height(rowHeight * 3), contentAlignment = Alignment.Center) {
        // One row of top and bottom padding lets the first and last items scroll into the middle
        // slot.
        LazyColumn(
            state = state,
            flingBehavior = rememberSnapFlingBehavior(state),
            contentPadding = PaddingValues(vertical = rowHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.height(rowHeight * 3)
        ) {
            items(labels.size) { index ->
                val selected = index == state.firstVisibleItemIndex
                Text(
                    text = labels[index],
                    modifier = Modifier.height(rowHeight).padding(top = 8.dp),
                    color = if (selected) contentColor else contentColor.copy(alpha = 0.4f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // The two dividers frame the middle row. In the centered box, one row of bottom padding
        // lifts this line half a row, to the top of the middle slot. The top padding on the next
        // line lowers the other line half a row, to its bottom.
        HorizontalDivider(modifier = Modifier.width(70.dp).padding(bottom = rowHeight), color = contentColor.copy(alpha = 0.2f))
        HorizontalDivider(modifier = Modifier.width(70.dp).padding(top = rowHeight), color = contentColor.copy(alpha = 0.2f))
    }
}
