/*
 * Draws the header of a Persian date range picker: a close button, a fixed label and a wide card
 * whose button shows the text held in dateString. Each time HeaderDate composes, it reads the
 * start and end values in Constants as epoch milliseconds through one shared PersianCalendar. It
 * writes each end's Persian day, month and year back into Constants, then rebuilds dateString from
 * them. The order of work matters: the start is converted before the end. The calendar is moved
 * only when a date is present, so what gets written also depends on what the calendar held before.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * One PersianCalendar shared by every HeaderDate call for the life of the process; it keeps the
 * last time it was given, so a later read sees the previous conversion whenever no new date is
 * set.
 */
val calendar = PersianCalendar()

/**
 * Shows fromDate and then valueDate side by side, each with the same padding, inside a 50 dp tall
 * card with an orange border. The inner Row takes weight 1 in the card's column, so it fills that
 * height and draws a second border of its own.
 */
@Composable
fun CardWithBorder(fromDate: String, valueDate: String) {
    Card(
        modifier = Modifier
            .padding(10.dp)
            .background(grey0)
            .height(50.dp),
        border = BorderStroke(1.dp, orange2),
        content = {
            Row(
                modifier = Modifier
                    .background(grey0)
                    .weight(1f)
                    .border(1.dp, orange2),
                horizontalArrangement = Arrangement.Start,
                content = {
                    Text(
                        text = fromDate,
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 11.dp,
                            end = 16.dp,
                            bottom = 9.dp
                        )
                    )
                    Text(
                        text = valueDate, modifier = Modifier.padding(
                            start = 16.dp,
                            top = 11.dp,
                            end = 16.dp,
                            bottom = 9.dp
                        )
                    )
                }
            )
        }
    )
}

/**
 * Builds the header and, as a side effect of composing, refreshes the Persian start and end fields
 * in Constants and the shared dateString; the close button calls onCloseClick.
 */
@Composable
internal fun HeaderDate(
    colors: DateRangePickerColors,
    state: DateRangePickerState,
    saveLabel: String,
    title: String,
    onCloseClick: () -> Unit,
    onConfirmClick: (Long?, Long?) -> Unit,
) {
    // Supplies headerContentColor as the default content color for everything below, so the close
    // icon picks it up, while the label sets grey2 explicitly and the card button sets orange2
    // through its own colors.
    CompositionLocalProvider(LocalContentColor provides colors.headerContentColor) {
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .defaultMinSize(
                    minWidth = 0.dp,
                    minHeight = DateRangePickerTokens.headerHeight
                )
                .padding(
                    start =
                    DateRangePickerTokens.headerHorizontalPadding,
                    top = DateRangePickerTokens.headerTopPadding,
                    end = DateRangePickerTokens.headerHorizontalPadding,
                    bottom = DateRangePickerTokens.headerBottomPadding,
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // Close button, label and card sit in one row; the card's fillMaxWidth takes whatever
            // width the first two leave, and its 218 dp button nearly fills the 220 dp card.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    ,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //--- Icon close dialog
                IconButton(
                    onClick = onCloseClick,
                    content = ComposableSingletonsHeaderDate.lambda1
                    )
                //--- text Select Dates
                Text(
                    text = "انتخاب تاریخ",
                    modifier = Modifier.padding(
                        horizontal =
                            DateRangePickerTokens.saveTextButtonPadding
                    ),
                    color = grey2,
                    style = MaterialTheme.typography.labelMedium,
                )

                //--- Card Text View
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(220.dp)
                        .background(white)
                    ,
                    shape = RoundedCornerShape(10.dp),
                    content = {
                        Button(
                            onClick = {
                            }, modifier = Modifier
                                .fillMaxWidth()
                                .height(218.dp)
                                .padding(vertical = 9.dp),
                            elevation = ButtonDefaults.buttonElevation(0.dp),
                            colors = ButtonDefaults.buttonColors(
                                white,
                                contentColor = orange2
                            ),
                            content = {
                                Text(
                                    text = dateString.value,
                                    style = TextStyle(
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            })
                    })
            }

            // The shared calendar is moved only when startDate is non-null, but the three
            // assignments after it run in either case, so with a null start they take the day,
            // month and year of whatever time the calendar last held.
            if (Constants.startDate != null)
                calendar.timeInMillis = Constants.startDate!!.toLong()
            Constants.startDateDay = (calendar.persianDay).toLong()
            Constants.startDateMonth = (calendar.persianMonth).toLong()
            Constants.startDateYear = (calendar.persianYear).toLong()
            // Same pattern for the end. Because the calendar was just set to the start, a null
            // endDate makes the end fields equal the start fields: a start on some day with no end
            // gives endDateDay, endDateMonth and endDateYear of that same day.
            if (Constants.endDate != null)
                calendar.timeInMillis = Constants.endDate!!.toLong()
            Constants.endDateDay = (calendar.persianDay).toLong()
            Constants.endDateMonth = (calendar.persianMonth).toLong()
            Constants.endDateYear = (calendar.persianYear).toLong()
            // The label holds the start day, the end day and the end month, in that order, between
            // two Persian words; the start month and both years are stored in Constants but not
            // shown. With start day 3, end day 12 and end month 5 the numbers read 3, 12, 5.
            dateString.value =
                " از " + Constants.startDateDay + "  تا " + Constants.endDateDay + " " + Constants.endDateMonth
        }
    }

}
