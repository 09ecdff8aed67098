/*
 * Returns a composable lambda that draws a 40dp strip of three equal-width tappable day labels
 * separated by thin orange dividers. The caller owns the three MutableState<Boolean> flags and
 * passes them in. Each tap sets its own flag true and the other two false, so after any tap
 * exactly one flag is true. The labels read the flags when they are drawn, so a change to any flag
 * redraws them with new colors. No flag is set here, so if all three start false, no label is
 * highlighted until the first tap.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

// Card content with the yesterday / today / tomorrow day selector; the selected day is highlighted.
fun shiftAndPolygonColumnContent(isYesterdayColumn: MutableState<Boolean>, isTodayColumn: MutableState<Boolean>, isTommarowColumn: MutableState<Boolean>): @Composable ColumnScope.() -> Unit {

    // Nothing is drawn yet; the lambda holds the three states and draws only when the caller runs
    // it inside a ColumnScope, such as a card's content slot.
    return {

        // The inner row has the same 40dp height and full width, so its grey0 background covers
        // this white one.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(white),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(grey0)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Each of the three weight(1f) columns gets one third of the width left after the
                // 16dp of horizontal padding and the two 1dp dividers; for a 360dp strip that is
                // (360 - 16 - 2) / 3 = 114dp.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clickable {
                            // All three flags are written in the same click handler, so the redraw
                            // that follows sees a consistent state with only yesterday selected.
                            isYesterdayColumn.value = true
                            isTodayColumn.value = false
                            isTommarowColumn.value = false
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "دیروز",
                        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
                        color = if (isYesterdayColumn.value) orange2 else grey5,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
                // The divider is 30dp tall in a 40dp row, and the row centers it vertically, which
                // leaves 5dp above and below.
                Divider(
                    modifier = Modifier
                        .height(30.dp)
                        .width(1.dp),
                    color = orange1
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clickable {
                            // The writes run in a different order than in the other handlers, but
                            // the result is the same: only the today flag is true.
                            isTodayColumn.value = true
                            isTommarowColumn.value = false
                            isYesterdayColumn.value = false
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "امروز",
                        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
                        color = if (isTodayColumn.value) orange2 else grey5,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
                Divider(
                    modifier = Modifier
                        .height(30.dp)
                        .width(1.dp),
                    color = orange1
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .clickable {
                            // This handler follows the same rule, setting only the tomorrow flag
                            // true.
                            isTommarowColumn.value = true
                            isTodayColumn.value = false
                            isYesterdayColumn.value = false
                        },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "فردا",
                        modifier = Modifier.padding(top = 5.dp, bottom = 5.dp),
                        color = if (isTommarowColumn.value) orange2 else grey5,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium
                    )
                }

            }
        }

    }

}
