/*
 * Draws pieces of the profile tab's shift screen: a scrollable list of shifts, a day chip that can
 * be marked once, and a week-day tile. The week-day tiles share one selectedDay integer state that
 * lives outside these functions. Clicking a tile writes its index there, and every tile re-reads
 * it to decide whether it is highlighted, so at most one index matches at a time. ListItem keeps
 * its own per-instance flag instead, so chips never affect each other.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.data.model.shift_model.Dates
import com.sollevan.zap.zapdriver.data.model.shift_model.Shifts
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey_AAAAAA
import com.sollevan.zap.zapdriver.ui.theme.grey_EFEFEF
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.LazyColumnScrollbarSettings
import com.sollevan.zap.zapdriver.utils.common.LazyColumnWithScrollbar

@Composable
fun LazyColumnWithScrollbarData(data: List<Shifts>,polygonTitle: String) {
    // The settings are held in remembered state, so the same scrollbar configuration survives
    // recomposition.
    val listSate = remember {
        mutableStateOf(LazyColumnScrollbarSettings())
    }
    // The list is copied again whenever the data argument changes, because remember is keyed on it.
    val imageUri = remember(data) {
        data.toMutableStateList()
    }
    Column(
        Modifier
            .fillMaxSize(), verticalArrangement = Arrangement.Top) {
        // The same state list is passed both as the scrollbar's data and to items, so the
        // scrollbar and the rows agree on the item count.
        LazyColumnWithScrollbar(
            data = imageUri,
            modifier = Modifier.fillMaxHeight().background(grey_EFEFEF),
            settings = listSate.value,
        ) {
            items(imageUri) { shift ->
            }
        }
    }
}
@Composable
fun ListItem(
    nameDay: String = "شنبه",
    existDay: Boolean = false
) {
    // This flag is per instance and is only ever set to true, so once an existing day is tapped it
    // stays selected for the life of this item.
    var selectedDay = remember { mutableStateOf(false) }

    // Existing days get a white button, while absent days are drawn with grey0 and grey2 text.
    val backgroundColor = if (existDay) white else grey0
    val selectedColor = ButtonDefaults.buttonColors(
        containerColor = backgroundColor
    )



    Card(modifier = Modifier.background(white), border = BorderStroke(1.dp, red0),shape = RoundedCornerShape(7.dp)) {
        Column(modifier = Modifier.width(55.dp).background(white).padding(top=5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // Taps on a day that does not exist change nothing. orange0 appears only
                        // when the day both exists and was tapped; otherwise the colour based on
                        // existence applies.
                        Button(
                            onClick = {
                                if (existDay){
                                    selectedDay.value = true
                                }
                            },
                            colors = if (selectedDay.value && existDay) ButtonDefaults.buttonColors(containerColor = orange0) else selectedColor
                        ) {
                            Text(
                                text = nameDay,
                                color = if (existDay)cblack else grey2
                            )
                        }

        }
    }
}
@Composable
fun WeekDayItem(
    model: Dates,
    index: Int,
    onClick: () -> Unit,
) {
    // This compares the tile with the shared selectedDay index. For example, with selectedDay at
    // 2, only the tile built with index 2 is drawn blue with white text.
    val selected = index == selectedDay.intValue
    Box(modifier = Modifier
        .width(90.dp)
        .height(75.dp)
        .clip(RoundedCornerShape(6.dp)))
    {
        // The shadow column is emitted before the content column, so inside the Box it sits
        // underneath and shows only as a blue glow around the selected tile.
        if (selected) {
            Column(
                modifier = Modifier
                    .shadow(
                        5.dp,
                        RoundedCornerShape(6.dp),
                        true,
                        Color.Transparent,
                        blue_2F52E0
                    )
                    .size(73.dp),
                verticalArrangement = Arrangement.Top
            ) {

            }
        }
        // The 100dp size exceeds the 90x75 Box, so the Box's clip trims this column to the tile. A
        // click stores the index in selectedDay before calling onClick, so the callback already
        // sees the new selection.
        Column(

            modifier = Modifier.size(100.dp)
                .background(
                    if (selected) blue_2F52E0 else white,
                    RoundedCornerShape(6.dp)
                )
                .clip(RoundedCornerShape(6.dp))
                .clickable(onClick = {
                    selectedDay.intValue = index
                    onClick()
                }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The date needs at least three slash-separated parts, and the second and third are
            // shown. For example, "1402/05/12" displays "05 12". A null date or fewer parts
            // throws.
            Text(
                text = model.date!!.split("/")[1] + " " + model.date!!.split("/")[2],
                style = TextStyle(
                    color = if (selected) white else grey_AAAAAA,
                    fontSize = 12.sp,
                    fontFamily = fonts,
                )
            )
            // dayOfWeek must be non-null, or the !! throws.
            Text(
                text = model.dayOfWeek!!,
                style = TextStyle(
                    color = if (selected) white else grey_AAAAAA,
                    fontSize = 12.sp,
                    fontFamily = fonts,
                )
            )
        }
    }
}
