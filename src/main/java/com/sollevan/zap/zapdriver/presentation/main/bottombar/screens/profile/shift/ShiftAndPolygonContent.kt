/*
 * Builds the shift screen as a composable lambda that the caller invokes to draw it: a white top
 * card with a back arrow, a title and a horizontal row of dates, and a white bottom card listing
 * the shifts of the selected date. The selected date is read from selectedDay.intValue. That index
 * picks one entry of currentShift.dates, and the bottom card's header, empty message and shift
 * list all come from that entry. Row items and click handlers come from ShiftDatesRow,
 * NavigateToProfile and ShiftSelectAction, which receive the navController, the currentShift data
 * and the mainViewModel.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.shift_model.ShiftModel
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2B4BCC
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.setSpaceV

/**
 * Calling this function draws nothing by itself; it only returns the lambda, and the content
 * appears when the caller runs that lambda inside a composition.
 */
@Composable
fun shiftAndPolygonContent(
    navController: NavHostController,
    currentShift: ShiftModel,
    mainViewModel: MainViewModel,
): @Composable () -> Unit = {
        Column(
            Modifier
                .fillMaxSize()
                .background(
                    grey0
                )
        ) {
            // The white background uses 35dp bottom corners, but the clip comes after it in the
            // chain, so it trims only the inner content to 40dp corners, not that background.
            Box(
                modifier = Modifier
                    .background(
                        white,
                        shape = RoundedCornerShape(
                            bottomEnd = 35.dp,
                            bottomStart = 35.dp
                        )
                    )
                    .clip(
                        RoundedCornerShape(
                            bottomEnd = 40.dp,
                            bottomStart = 40.dp
                        )
                    )
            ) {
                // The fixed 160dp height has to hold the title row, the 30dp gap and the date row
                // together; taller children are cut off at this height.
                Column(
                    Modifier
                        .height(160.dp)
                        .background(Color.White)
                ) {
                    Row(
                        Modifier
                            .padding(start = 16.dp, top = 16.dp)
                            .fillMaxWidth(),
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        // NavigateToProfile(navController) is called once per composition to build
                        // the click handler; the 10dp bottom padding sits inside the 30dp box and
                        // shrinks the drawn arrow.
                        Image(
                            painter = painterResource(R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .width(30.dp)
                                .height(30.dp)
                                .padding(bottom = 10.dp)
                                .clickable(onClick = NavigateToProfile(navController))
                        )
                        Text(
                            text = "شیفت های کاری شما",
                            modifier = Modifier.padding(start = 12.dp, bottom = 10.dp),
                            color = grey5,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                    // setSpaceV puts the 30dp vertical gap between the title row and the dates.
                    setSpaceV(30.dp)
                    // Items are 5dp apart; the row scrolls sideways when the dates overflow the
                    // width.
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
                        // ShiftDatesRow returns an extension on the list scope, and invoking it
                        // with this adds its items to this LazyRow.
                        ShiftDatesRow(currentShift)(this)
                    }
                }

            }


            // The top padding is applied before the background, so a 25dp strip of the grey0 page
            // shows between the two cards.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 25.dp)
                    .background(
                        white,
                        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = 40.dp, topEnd = 40.dp
                        )
                    )

            ) {
                // The 14dp side padding applies to both the header row and the shift list below
                // it.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 14.dp, end = 14.dp)
                ) {
                    Spacer(Modifier.height(25.dp))
                    Row(
                        Modifier.fillMaxWidth(),
                        Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The header removes a leading zero from the day part of the date. For
                        // example, "1402/05/07" splits on "/" into "1402", "05" and "07". The day
                        // "07" parses to 7, which is below 10, so it is split on "0" into "" and
                        // "7", and index 1 gives "7". A day of "12" is 12, not below 10, so it is
                        // used unchanged. The month title follows the day.
                        Text(
                            text = "شیفت های ${
                                if (currentShift.dates[selectedDay.intValue].date!!.split("/")[2].toInt() < 10) currentShift.dates[selectedDay.intValue].date!!.split(
                                    "/"
                                )[2].split(
                                    "0"
                                )[1]
                                else currentShift.dates[selectedDay.intValue].date!!.split(
                                    "/"
                                )[2]
                            } ${currentShift.dates[selectedDay.intValue].monthTitle!!}",
                            color = blue_2B4BCC,
                            style = TextStyle(
                                fontFamily = fonts,
                                fontWeight = FontWeight.W600,
                                fontSize = 14.sp,
                            )
                        )
                        // Arrangement.SpaceBetween pushes this fixed note to the far end of the
                        // header row from the date title.
                        Text(
                            text = "(تمامی مبالغ به تومان می باشد)",
                            color = cblack,
                            style = TextStyle(
                                fontFamily = fonts,
                                fontWeight = FontWeight.W400,
                                fontSize = 11.sp,
                            )
                        )
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // When the selected date has no shifts, the empty-state content is drawn. The
                    // Column below is still composed and stays empty.
                    if (currentShift.dates[selectedDay.intValue].shifts.isEmpty())
                        showNoContentShift()
                    // The list scrolls on its own, and the 80dp bottom padding leaves room below
                    // the last item.
                    Column(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 80.dp)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // The loop runs only for a non-negative selection index.
                        if (selectedDay.intValue >= 0)
                            for (shifts in currentShift.dates[selectedDay.intValue].shifts) {
                                // Each shift gets its own click handler built by ShiftSelectAction
                                // from that shift and mainViewModel.
                                ShiftItemDefault(
                                    data = shifts,
                                    onClick = ShiftSelectAction(shifts, mainViewModel)
                                )
                                // The 15dp spacer follows every item, including the last one.
                                Spacer(modifier = Modifier.height(15.dp))
                            }
                    }

                }
            }
        }
    }
