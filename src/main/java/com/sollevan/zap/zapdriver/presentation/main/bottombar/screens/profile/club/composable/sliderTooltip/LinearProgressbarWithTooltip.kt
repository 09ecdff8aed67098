/*
 * Draws a fixed sample of a date-range progress bar with a speech-bubble label above it, for the
 * Compose preview only. The bubble is a Surface shaped by MessageShape, whose pointer tip sits at
 * the bubble's bottom centre. The bubble and a thin progress bar are stacked inside one 80dp Box,
 * and a row below it holds the range's start and end labels. All text and the progress value are
 * hard-coded, so nothing here reads state or takes arguments.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable.sliderTooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.ui.theme.black_000000
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F0
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F5
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomText
import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes

@Preview
@Composable
fun LinearProgressIndicatorWithTooltip() {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier.background(white)
    ) {
        // The 80dp height holds the 50dp bubble at the top and the 10dp bar at the bottom, leaving
        // 20dp between them.
        Box(
            modifier = Modifier.height(80.dp),
        ) {
            // This inner Box has no align modifier of its own, so it takes the outer Box's default
            // top-start position, and its width wraps the bubble.
            Box(
                modifier = Modifier
                    .height(50.dp),
            ) {
                Surface(
                    modifier = Modifier.align(Alignment.TopCenter),
                    shape = MessageShape(),
                    color = grey_F0F0F5
                ) {
                    Box(
                        modifier = Modifier
                            .height(50.dp)
                            .background(grey_F0F0F5),
                        contentAlignment = Alignment.Center
                    ) {
                        // Four spaces on each side widen the measured text, and the bubble, which
                        // has no width of its own, grows with it.
                        Text(
                            text = " ".repeat(4) + "26 روز باقیمانده" + " ".repeat(4),
                            modifier = Modifier.align(Alignment.Center),
                            color = black_000000,
                            fontSize = 15.sp
                        )
                    }
                }
            }

            Box(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {

                // Progress 0.5f fills half the bar's width, with the filled part drawn in
                // grey_F0F0F0 over a blue_2F52E0 track; clipping to ConstantSizes.shape_50 gives
                // the 10dp bar its outline.
                LinearProgressIndicator(
                    progress = 0.5f,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(10.dp)
                        .clip(shape = ConstantSizes.shape_50),
                    color = grey_F0F0F0,
                    trackColor = blue_2F52E0
                )

            }
        }


        // SpaceBetween pushes the first label to the row's start edge and the second to its end,
        // so they line up under the two ends of the full-width bar.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ConstantSizes.padding_5)
        ) {
            ZapCustomText(
                text = "1 اسفند",
                color = black_000000
            )
            ZapCustomText(
                text = "29 اسفند",
                color = black_000000
            )
        }
    }
}
