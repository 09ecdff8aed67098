/*
 * Renders a right-to-left screen showing the driver's shift slots and polygon title for yesterday,
 * today or tomorrow, using a response the view model fetches when the screen starts.
 * ShiftAndPolygonScreen starts the fetch and reports errors. Once fleetShifts is non-null, it
 * finds the item flagged as today, derives yesterday's and tomorrow's week-day ids with
 * wrap-around, and looks up their list indexes. For each selected day it passes that day's
 * shiftConfiguration to getColumn, or falls back to showNothing. getColumn writes a colour into
 * each ShiftConfigurationItem, and item reads it and may overwrite it before drawing the card, so
 * the colour is shared mutable state on the data objects.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.ShiftConfigurationItem
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.TimeDifference
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The day lookups below run during composition each time this body runs, and they write their
 * results into remembered state rather than into the view model.
 */
@Composable
fun ShiftAndPolygonScreen(
    shiftPolygonViewModel: ShiftPolygonViewModel,
    navController: NavController,
) {
    // Only today's flag starts true. The flags are handed to DayTabs as MutableState and are each
    // checked on their own further down, so every flag that is true renders its own list.
    val isTodayColumn = remember { mutableStateOf(true) }
    val isTomorrowColumn = remember { mutableStateOf(false) }
    val isYesterdayColumn = remember { mutableStateOf(false) }

    // Indexes start at -1, meaning not found, and the rendering branches test for a value above -1
    // before indexing fleetShifts. weekDayId starts at 0, so if no item is flagged as today the
    // wrap-around below still runs as if today were 0.
    val weekDayIdIndex = remember { mutableStateOf(-1) }
    val weekDayId = remember { mutableStateOf(0) }
    val weekDayIdTomorrowIndex = remember { mutableStateOf(-1) }
    val weekDayIdYesterdayIndex = remember { mutableStateOf(-1) }
    val weekDayIdYesterday = remember { mutableStateOf(0) }
    val weekDayIdTomorrow = remember { mutableStateOf(0) }

    // Keyed on Unit, so the fetch starts once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        shiftPolygonViewModel.getFleetShiftAndPolygon()
    }

    // A non-empty error string takes precedence; the internet flag is consulted only when the
    // error string is empty.
    if (shiftPolygonViewModel.state_shift.value.error != "") {
        SweetToastUtil.SweetError(
            shiftPolygonViewModel.state_shift.value.error,
            1,
            PaddingValues(0.dp, 16.dp, 0.dp, 60.dp),
            Alignment.BottomCenter
        )
    } else if (shiftPolygonViewModel.state_shift.value.error_internet) {
        // Writes to a flag declared alongside the activity, so the lost-connection state reaches
        // beyond this screen.
        isInternetOk.value = false
    }

    // Forces right-to-left layout and pins fontScale to 1 while keeping the device's density, so
    // the system font-size setting does not resize the text here.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
    ) {
        // The header block stays put while only the lower column scrolls, since verticalScroll is
        // applied to that column alone.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = white),
            verticalArrangement = Arrangement.Top
        ) {

            Box(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()) {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(10.dp),
                    verticalArrangement = Arrangement.Top
                ) {
                    //TOOLBAR
                    Row(
                        modifier = Modifier
                            .background(color = white)
                            .padding(bottom = 5.dp),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                        content = {

                            Image(
                                painter = painterResource(id = R.drawable.arrow_right),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(30.dp)
                                    .height(30.dp)
                                    .padding(bottom = 10.dp)
                                    .clickable(
                                        onClick = {
                                            navController.popBackStack()
                                        }
                                    )
                            )

                            Text(
                                text = "اطلاعات شیفت کاری و پلیگون",
                                modifier = Modifier.padding(
                                    start = 12.dp,
                                    bottom = 10.dp
                                ),
                                color = grey5,
                                style = MaterialTheme.typography.headlineMedium
                            )
                        }
                    )
                    //END OF TOOLBAR
                    Card(modifier = Modifier
                        .fillMaxWidth()
                        .background(color = white),
                        shape = RoundedCornerShape(10.dp),
                        border = BorderStroke(1.dp, orange1),
                        content = ComposableSingletonsShiftAndPolygonScreenKt)
                    //ROW OF TABS
                    Card(modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(color = white),
                        shape = CutCornerShape(10.dp),
                        border = BorderStroke(1.dp, orange1),
                        content = {
                            DayTabs(
                                isYesterdayColumn,
                                isTodayColumn,
                                isTomorrowColumn
                            )
                        })
                    //END OF ROW OF TABS
                }
            }

            //LOADING OR SHOWING DATA

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = white)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                // Reads the LiveData as Compose state. The !! calls below require it to already
                // hold a response, and a response whose fleetShifts is null is what keeps the
                // spinner showing.
                val result = shiftPolygonViewModel.fleetShiftPolygonResponse.observeAsState()
                if (result.value!!.fleetShifts != null) {
                    //FIND TODAY WEEKDAY

                    result.value!!.fleetShifts?.forEachIndexed { index, fleetShiftsItem ->
                        if (fleetShiftsItem!!.isToday!!) {
                            // If several items are flagged isToday, the loop keeps the last one's
                            // index and week-day id.
                            weekDayIdIndex.value = index
                            weekDayId.value = fleetShiftsItem.weekDayId!!
                        }
                    }
                    //USE OF WEEK DAY TO CALCULATE TOMORROW AND YESTERDAY DAY
                    when (weekDayId.value) {
                        // Week-day ids are treated as 0 to 6 with wrap-around: for 6, tomorrow is
                        // 0 and yesterday 5; for 0, yesterday is 6 and tomorrow 1; otherwise, for
                        // example 3, tomorrow is 4 and yesterday 2.
                        6 -> {
                            weekDayIdTomorrow.value = 0
                            weekDayIdYesterday.value = 5
                        }
                        0 -> {
                            weekDayIdYesterday.value = 6
                            weekDayIdTomorrow.value = 1
                        }
                        else -> {
                            weekDayIdTomorrow.value = weekDayId.value + 1
                            weekDayIdYesterday.value = weekDayId.value - 1
                        }
                    }
                    //GET PRECISE INDEX OF TOMORROW AND YESTERDAY
                    result.value!!.fleetShifts?.forEachIndexed { index, fleetShiftsItem ->
                        fleetShiftsItem!!.weekDayId?.let {
                            // Matches by weekDayId rather than by position, so the list order need
                            // not follow the week; with duplicate ids the last match wins.
                            if (it == weekDayIdTomorrow.value) {
                                weekDayIdTomorrowIndex.value = index
                            }
                        }
                        fleetShiftsItem.weekDayId?.let {
                            if (it == weekDayIdYesterday.value) {
                                weekDayIdYesterdayIndex.value = index
                            }
                        }
                    }
                    // Only this branch passes true to getColumn, so only today's slots are
                    // coloured by the current time.
                    if (isTodayColumn.value) {
                        if (weekDayIdIndex.value > -1) {
                            //IF VALUE IS NOT NULL, SHOW TODAY DATA ELSE SHOW NOTHING DEFINED
                            result.value!!.fleetShifts?.get(weekDayIdIndex.value)?.shiftConfiguration?.let {
                                // A null shiftConfiguration falls through to showNothing(true),
                                // which leaves a blank area, whereas a day with no matching item
                                // shows the message.
                                getColumn(
                                    result.value!!.polygonTitle!!,
                                    it,
                                    true
                                )
                            } ?: showNothing(true)
                        } else {
                            // No item was flagged as today, so the index stayed at -1 and the
                            // no-shift message is shown.
                            showNothing()
                        }
                    }

                    if (isYesterdayColumn.value) {
                        if (weekDayIdYesterdayIndex.value > -1) {
                            //IF VALUE IS NOT NULL, SHOW YESTERDAY DATA ELSE SHOW NOTHING DEFINED
                            result.value!!.fleetShifts?.get(weekDayIdYesterdayIndex.value)?.shiftConfiguration?.let {
                                // Yesterday and tomorrow call getColumn without the today flag, so
                                // every slot there is drawn grey2.
                                getColumn(
                                    result.value!!.polygonTitle!!,
                                    it
                                )
                            } ?: showNothing(true)
                        } else {
                            showNothing()
                        }
                    }

                    if (isTomorrowColumn.value) {
                        if (weekDayIdTomorrowIndex.value > -1) {
                            //IF VALUE IS NOT NULL, SHOW TOMORROW DATA ELSE SHOW NOTHING DEFINED
                            result.value!!.fleetShifts?.get(weekDayIdTomorrowIndex.value)?.shiftConfiguration?.let {
                                getColumn(
                                    result.value!!.polygonTitle!!,
                                    it
                                )
                            } ?: showNothing(true)
                        } else {
                            showNothing()
                        }
                    }
                } else {
                    // The spinner area uses the same 550dp height as showNothing, so the area
                    // keeps its size between the loading and empty states.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(550.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .progressSemantics()
                                .size(32.dp),
                            color = orange2,
                            strokeWidth = 5.dp
                        )
                    }
                }
            }
            //END OF LOADING OR SHOW
        }
    }
}

@Composable
private fun DayTabs(
    isYesterdayColumn: MutableState<Boolean>,
    isTodayColumn: MutableState<Boolean>,
    isTomorrowColumn: MutableState<Boolean>
) {

}


/**
 * Sets each item's colour before drawing its card. On the today column a slot gets red1 when the
 * current time falls between its start and end, both inclusive, and grey2 otherwise; all other
 * columns get grey2. The colour is stored on the item itself, which is where item reads it back.
 */
@Composable
fun getColumn(
    polygonTitle: String,
    shiftConfiguration: List<ShiftConfigurationItem>,
    isTodayColumn: Boolean = false
) {
    val currentTime = Calendar.getInstance().time
    // Formats the clock as hour and minute, so the comparisons work at minute resolution. The time
    // is read once per call, not once per item.
    val dateStr = SimpleDateFormat("HH:mm").format(currentTime)

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        for (item in shiftConfiguration) {
            if (isTodayColumn) {
                // Both bounds are inclusive, so at the exact end minute this marks the slot red;
                // item then turns it back to grey2.
                if (TimeDifference.getTimed(dateStr) >= TimeDifference.getTime(item.startTime)
                    &&
                    TimeDifference.getTimed(dateStr) <= TimeDifference.getTime(item.endTime)

                ) {
                    item.color = red1
                } else {
                    item.color = grey2
                }
            } else {
                item.color = grey2
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 10.dp
                ),
                content = {
                    item(
                        polygonTitle,
                        item
                    )
                }
            )
        }
    }
}

/**
 * Draws one shift card: a coloured strip, the polygon title as selectable text, the start-to-end
 * range and the slot's duration. It reads the clock again on its own, separately from getColumn's
 * reading.
 */
@SuppressLint("SimpleDateFormat")
@Composable
fun item(polygonTitle: String, data: ShiftConfigurationItem) {

    val currentTime = Calendar.getInstance().time
    val dateStr = SimpleDateFormat("HH:mm").format(currentTime)

    // These checks run after getColumn's colouring. At the exact start minute a card that
    // getColumn already marked red stays red when start is before end.
    if (TimeDifference.getTimed(dateStr) == TimeDifference.getTime(data.startTime)
        &&
        TimeDifference.getTimed(dateStr) < TimeDifference.getTime(data.endTime)
        &&
        data.color == red1
    ) {
        data.color = red1
    }

    // At the end minute this overrides getColumn's inclusive check, so on the today column a slot
    // shows red from its start minute up to but not including its end minute.
    if (TimeDifference.getTimed(dateStr) == TimeDifference.getTime(data.endTime)) {
        data.color = grey2

    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = white)
            .padding(start = 15.dp, top = 3.dp, bottom = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The strip takes data.color, so the colour settled by getColumn and the checks above is
        // what the user sees.
        Box(
            modifier = Modifier
                .width(5.dp)
                .height(60.dp)
                .background(data.color)
                .clip(RoundedCornerShape(15.dp, 15.dp, 15.dp, 15.dp)))
        Column(
            modifier = Modifier
                .padding(start = 15.dp),
            verticalArrangement = Arrangement.Top
        ) {

            // SelectionContainer lets the user select and copy the polygon title; the label before
            // it stays plain text.
            Row(
                modifier = Modifier
                    .background(color = white)
                    .padding(top = 15.dp),
                content = {

                    Text(
                        text = "حوزه فعالیت: ",
                        color = grey2, style = MaterialTheme.typography.labelMedium
                    )
                    SelectionContainer(content = {
                        Text(
                            text = polygonTitle,
                            color = grey6, style = MaterialTheme.typography.labelMedium
                        )
                    })

                })

            // The duration comes from TimeDifference.cal in milliseconds. Hours are time / 3600000
            // and minutes are (time / 60000) % 60, so 5400000 gives 1 and 30, shown as "1:30".
            // Minutes are not zero-padded, so 3900000 shows "1:5".
            Row(
                modifier = Modifier.padding(top = 15.dp),
                content = {
                    Text(
                        text = "از ${
                            StringUtils.retrieveSingleTime(
                                data.startTime.toString()
                            )
                        } تا ${
                            StringUtils.retrieveSingleTime(
                                data.endTime.toString()
                            )
                        }",
                        color = grey5, style = MaterialTheme.typography.labelMedium
                    )

                    val time: Long =
                        TimeDifference.cal(data.startTime.toString(), data.endTime.toString())
                    val hr: Int = (time / 3600000).toInt()
                    val min: Int = (time / 60000).toInt() % 60
                    Text(
                        text = "به مدت ${"$hr:$min"}",
                        modifier = Modifier.padding(start = 80.dp),
                        color = grey5, style = MaterialTheme.typography.labelMedium
                    )
                })
        }

    }


}


/**
 * Fills the same 550dp area as the loading spinner. With nullValue false it centres the no-shift
 * message for the day; with nullValue true it shows a Text with no characters.
 */
@Composable
fun showNothing(
    nullValue: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(550.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Callers pass true when a day exists but its shiftConfiguration is null, and leave the
        // default when no item matches the day.
        val title = if (!nullValue)
            "در این روز شیفتی برای شما تعریف نشده است."
        else
            ""
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium
        )

    }
}
