/*
 * Holds three composable lambdas as properties of one object, so each lambda is created once and
 * the same instance is reused wherever it is referenced. The second lambda builds the whole shift
 * screen: a grey backdrop, a white header card with rounded bottom corners, and below it a white
 * panel with rounded top corners that hosts shiftContent(). The header card shows HeaderPage and a
 * horizontal row of ten sample week-day items, each drawn by the first lambda. The third lambda
 * only emits a spacer.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.data.model.shift_model.Dates
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shift.WeekDayItem
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.white

object ComposableSingletonsShiftScreenKt {
    // Sample week day item shown in the header row
    val `lambda-1`: @Composable (LazyItemScope.(Int) -> Unit) = { index ->
        if (index == 0) {
            // Only index 0 emits this extra 16dp-high Spacer before its WeekDayItem; every other
            // index emits just the item.
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
        WeekDayItem(
            model = Dates(false, "شنبه", "تست/14/مرداد"),
            index = index
        ) {

        }
    }
    val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The grey0 fill shows through wherever the white cards leave gaps, such as the 25dp
            // band above the lower panel.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(grey0)
            ) {
                // The background is drawn with 35dp bottom corners, while the 40dp clip comes
                // after it and so bounds the children, cutting the child Column's white fill at
                // 40dp.
                Box(
                    modifier = Modifier
                        .background(
                            color = white,
                            shape = RoundedCornerShape(
                                bottomStart = 35.dp,
                                bottomEnd = 35.dp
                            )
                        )
                        .clip(
                            RoundedCornerShape(
                                bottomStart = 40.dp,
                                bottomEnd = 40.dp
                            )
                        )
                ) {
                    Column(
                        modifier = Modifier
                            .background(white)
                            .padding(15.dp)
                    ) {
                        HeaderPage()
                        Spacer(modifier = Modifier.height(20.dp))
                        // items(10, …) calls the first lambda with indices 0 through 9, so only
                        // the first item gets the leading spacer.
                        LazyRow(
                            content = {
                                items(
                                    10,
                                    itemContent = `lambda-1`
                                )
                            }
                        )
                    }
                }
                // Padding comes before background, so the 25dp top gap stays unpainted and shows
                // grey0; fillMaxSize lets the panel take the rest of the height.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            top = 25.dp
                        )
                        .background(
                            color = white,
                            shape = RoundedCornerShape(
                                topStart = 40.dp,
                                topEnd = 40.dp
                            )
                        )
                        .clip(
                            RoundedCornerShape(
                                topStart = 40.dp,
                                topEnd = 40.dp
                            )
                        )
                ) {
                    // shiftContent draws inside the clipped panel, so its content is cut at the
                    // 40dp top corners.
                    shiftContent()
                }
            }
        }
    }
    /**
     * The index is ignored, so every item this lambda renders is the same 10dp-high Spacer.
     */
    val `lambda-3`: @Composable (LazyItemScope.(Int) -> Unit) = { _ ->
        Spacer(
            modifier = Modifier.height(10.dp)
        )
    }
}
