/*
 * Shows a Persian-calendar month picker in a right-to-left layout that opens on today's Persian
 * month, moves one month at a time with two arrow buttons, and hands the confirm button's click to
 * SetDateRangeAction. The composable stores its DateRangePickerState in the top-level state
 * variable. It keeps the shown month's number and year in the top-level monthNameIndex and
 * yearNumber, so any code reading these globals sees what the last composed picker wrote. The page
 * is the remembered monthCount: an index into state.months that both arrows keep in bounds and
 * that keys the single LazyColumn item drawing the month's days. getMonthNumber separately turns a
 * Persian month name into its 1-based number.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import android.content.res.Resources
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import java.util.Calendar

/**
 * yearRange is counted in Persian years and bounds the months the picker can page through. route
 * and the two view models are used here only as arguments to SetDateRangeAction. The view models
 * default to Hilt-provided instances.
 */
@Composable
fun DateRangePicker(
    modifier: Modifier = Modifier,
    initialDates: Pair<*, *>,
    yearRange: IntRange = 1399..1404,
    colors: DateRangePickerColors = DateRangePickerDefaults.colors(),
    title: String? = null,
    saveLabel: String? = null,
    isRtl: Boolean = true,
    onCloseClick: () -> Unit,
    reportViewModel: ReportViewModel = hiltViewModel(),
    walletViewModel: WalletViewModel = hiltViewModel(),
    route:String = "",

    ) {
    // Assigns the remembered picker state to the top-level variable each time this composable
    // runs, so code reading state elsewhere works on this picker's months.
    state = rememberDateRangePickerState(
        initialDates = initialDates,
        yearRange = yearRange
    )
    val c: Calendar = Calendar.getInstance()
    val roozh = Roozh()
    // Converts today's Gregorian date to Persian; Calendar.MONTH is zero-based, hence the +1,
    // while the Persian month is used as 1-based in the index formula below.
    roozh.gregorianToPersian(
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH) + 1,
        c.get(Calendar.DAY_OF_MONTH)
    )
    // Months elapsed since the first month of yearRange, used as the starting page
    val index = ((roozh.year - yearRange.first) * 12 + roozh.month - 1)
        .coerceIn(0, state.months.lastIndex)

    // Keyed on Unit, so it runs only once when the picker enters composition, moving the shared
    // month and year from their defaults to today's Persian month; later changes come only from
    // the arrow clicks.
    LaunchedEffect(key1 = Unit) {
        monthNameIndex.value = roozh.month
        yearNumber.value = roozh.year
    }

    // Starts at the computed page index and is used directly as an index into state.months. For
    // example, with the default range, today's Persian date 1403/5 gives (1403 - 1399) * 12 + 5 - 1 = 52.
    var monthCount by remember {
        mutableStateOf(index)
    }
    var dataCalendar by remember {
        mutableStateOf(PersianCalendar())
    }

    // Both flags start false and are only passed on to SetDateRangeAction; nothing in this
    // composable sets them.
    val isSelectEndDate = remember {
        mutableStateOf(false)
    }
    val isSelectStartDate = remember {
        mutableStateOf(false)
    }

    var list = remember {
        listOf(
            state.months[monthCount],
        )
    }

    // Falls back to the app's string resources when the caller passes no title or save label.
    val titleText = title ?: stringResource(R.string.select_data)
    val saveButtonText =
        saveLabel ?: stringResource(R.string.picker_range_confirm)


    // Forces right-to-left layout whatever the device locale, and keeps the screen density but
    // fixes the font scale at 1, so the picker's text does not grow with the system font size
    // setting.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                IconButton(
                    onClick = onCloseClick,
                    content = ComposableSingletonsDateRangePicker.lambda1
                )
                Text(
                    modifier = Modifier.padding(
                        horizontal = DateRangePickerTokens.saveTextButtonPadding
                    ), text = titleText,
                    style = MaterialTheme.typography.labelMedium,
                    color = grey2,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 17.dp,
                        end = 17.dp
                    ),
            ) {
                // With right-to-left layout this first box sits on the right. A click steps back
                // one month, stopping at index 0 (the first month of yearRange), and copies that
                // month's Persian month and year into the shared state.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(CircleShape)
                        .background(blue0)
                        .clickable {
                            monthCount = (monthCount - 1).coerceAtLeast(0)
                            list = listOf(state.months[monthCount])
                            monthNameIndex.intValue = state.months[monthCount].persianMonth
                            yearNumber.intValue = state.months[monthCount].persianYear
                        }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_vector_navigate_right),
                        contentDescription = "",
                        modifier = Modifier.padding(3.dp),
                        colorFilter = ColorFilter.tint(blue1)
                    )
                }
                Card(
                    content = ComposableSingletonsDateRangePicker.lambda2
                )
                // Steps forward one month, stopping at the last entry of state.months. For
                // example, at index 52 a click moves to 53 and publishes that month's month and
                // year; at the last index the page stays put, but the same values are written
                // again.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(CircleShape)
                        .background(blue0)
                        .padding()
                        .clickable {
                            monthCount = (monthCount + 1).coerceAtMost(state.months.lastIndex)
                            list = listOf(state.months[monthCount])
                            monthNameIndex.intValue = state.months[monthCount].persianMonth
                            yearNumber.intValue = state.months[monthCount].persianYear
                        }
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_vector_navigate_left),
                        contentDescription = "",
                        modifier = Modifier.padding(3.dp),
                        colorFilter = ColorFilter.tint(blue1)
                    )
                }
            }
            // Seven fixed columns, one per weekday, holding only the weekday names; CalendarMonth
            // below draws the days themselves.
            LazyVerticalGrid(
                modifier = Modifier.size(
                    DateRangePickerTokens.daysOfWeekWidth,
                    DateRangePickerTokens.dayParentSize
                ),
                columns = GridCells.Fixed(7)
            ) {
                DayNamesGridContent(this)
            }
            // rememberLazyListState reads state.position only when the list state is first
            // created, as the first visible item index.
            val listState = rememberLazyListState(state.position)
            Divider(
                modifier = Modifier.width(336.dp).padding(
                    top = 13.dp,
                    bottom = 10.dp
                ),
                thickness = 0.75.dp,
                color = grey2
            )
            // The shown month is read from state.months again on every recomposition, so changing
            // monthCount is enough to switch the page.
            val calendar = state.months[monthCount]
            state.months[monthCount]
            LazyColumn(
                state = listState,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = DateRangePickerTokens.contentPadding)
            ) {
                // Keyed by the month, so CalendarMonth's remembered layout is built again for it.
                item(key = monthCount) { CalendarMonth(state = state, colors = colors, calendar = calendar) }
            }
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp
                    )
                    .height(80.dp),
            ) {
                // Confirming applies the chosen range to the route's screen (SetDateRangeAction).
                Button(
                    onClick = SetDateRangeAction(route, reportViewModel, walletViewModel, isSelectEndDate, isSelectStartDate),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(
                        blue1
                    ),

                    ) {

                    Text(text = saveButtonText)
                }
            }
        }
    }
}

/**
 * Top-level and mutable, and replaced by DateRangePicker when it is composed. Until then it holds
 * a state built with no initial dates, a 0..1 range and the system Resources, so reads made before
 * any picker is shown see that state.
 */
var state: DateRangePickerState =
    DateRangePickerState(null, 0..1, Resources.getSystem())

/**
 * Shared 1-based Persian month and the year of the page being shown. As snapshot state,
 * composables that read intValue recompose when a picker changes them. They stay at month 1 of
 * 1399 until the picker's LaunchedEffect runs.
 */
var monthNameIndex: MutableIntState = mutableIntStateOf(1)
var yearNumber: MutableIntState = mutableIntStateOf(1399)

/**
 * Maps each of the twelve Persian month names, in calendar order, to 1 through 12, and only an
 * exact match of the whole string counts. Any other input, such as text with extra spaces or
 * another spelling, returns 0, which marks a name that was not found.
 */
fun getMonthNumber(name: String): Int {
    when (name) {
        "فروردین" -> {
            return 1
        }

        "اردیبهشت" -> {
            return 2
        }

        "خرداد" -> {
            return 3
        }

        "تیر" -> {
            return 4
        }

        "مرداد" -> {
            return 5
        }

        "شهریور" -> {
            return 6
        }

        "مهر" -> {
            return 7
        }

        "آبان" -> {
            return 8
        }

        "آذر" -> {
            return 9
        }

        "دی" -> {
            return 10
        }

        "بهمن" -> {
            return 11
        }

        "اسفند" -> {
            return 12
        }

        else -> return 0
    }
}
