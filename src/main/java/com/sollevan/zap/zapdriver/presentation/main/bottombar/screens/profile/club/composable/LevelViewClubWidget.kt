/*
 * Draws a collapsible membership level card: an 80dp header whose 60dp coloured bar toggles the
 * card, with a level badge overlapping it, above a scrollable panel listing the conditions held in
 * the top-level list. One piece of state, infoExpanded, drives the card height, the header and
 * panel shapes and the arrow icon, so one tap updates all of them in the same recomposition. The
 * whole card is drawn right-to-left with font scaling turned off.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.orange_C34D0A
import com.sollevan.zap.zapdriver.ui.theme.orange_FFECE1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomText
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomImage
import com.sollevan.zap.zapdriver.utils.composables.ZapDivider
import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes

/**
 * Each entry supplies a label and a value string that the panel renders as one row plus a divider,
 * in list order. The list is read during composition, so an empty list leaves only the panel
 * heading.
 */
val list: ArrayList<Level> = arrayListOf(
    Level(
        "حداقل سفر انجام شده",
        "500"
    ),
    Level(
        "نرخ تکمیل سفارش",
        "90%"
    ),
    Level(
        "تحویل به موقع سفارش",
        "بیشتر از 80%"
    )
)

/**
 * Every parameter has a default, which lets the preview render a sample card without arguments.
 */
@Preview
@Composable
fun LevelViewClubWidget(
    title: String = "سطح برنزی",
    levelImage: Int = R.drawable.ic_boronz_level,
    bgColor: Color = orange_FFECE1,
    textColor: Color = orange_C34D0A,
    arrowColor: Color = orange_C34D0A,
) {
    // Starts expanded. Plain remember keeps the value only while the composable stays in
    // composition.
    var infoExpanded by remember {
        mutableStateOf(true)
    }

    // Replacing LocalDensity keeps the screen density but fixes fontScale at 1f, so sp text
    // ignores the user's font size setting. Forcing Rtl makes Start mean the right edge in every
    // padding and alignment below.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(
            LocalDensity.current.density, 1f
        )
    ) {
        // The clip cuts off whatever falls outside the fixed height. When collapsed, 90dp leaves
        // the 80dp header plus a 10dp strip of the panel. When expanded, 300dp leaves 220dp of the
        // panel visible.
        Column(
            modifier = Modifier
                .height(
                    if (infoExpanded) {
                        300.dp
                    } else {
                        90.dp
                    }
                )
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(8.dp))
                .background(
                    color = white
                ),
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The box is 80dp but its bar is only 60dp, so the badge can rise 20dp above the
                // bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(80.dp)
                ) {
                    // Bottom alignment keeps the 60dp bar against the bottom of the 80dp header,
                    // leaving the top 20dp free for the badge.
                    Box(
                        Modifier.align(Alignment.BottomCenter)
                    ) {
                        // The bar switches to shape_Top_15 while expanded and to shape_15 while
                        // collapsed, the same switch the panel makes with shape_bottom_15. Clicks
                        // anywhere on the bar toggle the card.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .background(
                                    color = bgColor,
                                    shape = if (infoExpanded) ConstantSizes.shape_Top_15 else ConstantSizes.shape_15
                                )
                                .clickable {
                                    infoExpanded = !infoExpanded
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The 60dp start padding matches the badge width, so the title starts
                            // just past the badge's right-side position under Rtl.
                            Row(modifier = Modifier.padding(start = 60.dp), horizontalArrangement = Arrangement.Start) {
                                ZapCustomText(
                                    style = MaterialTheme.typography.titleMedium.copy(
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    ),
                                    text = title,
                                    color = textColor
                                )
                            }

                            // The arrow follows the state: it shows ic_arrow_up while expanded and
                            // ic_arrow_bottom while collapsed, tinted with arrowColor.
                            Row(modifier = Modifier.padding(end = 16.dp), horizontalArrangement = Arrangement.Start) {
                                ZapCustomImage(
                                    modifier = Modifier
                                        .size(16.dp),
                                    image = if (infoExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_bottom,
                                    colorFilter = ColorFilter.tint(color = arrowColor)
                                )
                            }
                        }
                    }
                    // This box is declared after the bar's box, so the badge is drawn on top of
                    // the bar. It sits at the header's top-start corner.
                    Box() {
                        ZapCustomImage(modifier = Modifier.size(60.dp), image = levelImage)
                    }
                }
            }

            // Padding comes before background, so the coloured area stops 10dp above the column's
            // bottom edge. verticalScroll lets the rows scroll within the part the outer clip
            // leaves visible.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
                    .padding(bottom = 10.dp)
                    .background(
                        bgColor,
                        shape = if (infoExpanded) ConstantSizes.shape_bottom_15 else ConstantSizes.shape_15
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                // Spacers above and below the heading separate it from the panel edge and from the
                // first row.
                Spacer(Modifier.height(10.dp))
                //titles
                ZapCustomText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    text = "شرایط کسب سطح نقره ای",
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(10.dp))

                // Each entry produces a row with the label on the start side and the value on the
                // end side, followed by its own divider. The last entry's divider is therefore
                // still drawn.
                list.forEach { item ->

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp)
                    ) {
                        // The fixed 20dp height keeps every row the same size, whatever the label
                        // length.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(20.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // arrowColor colours both the label text and the divider, so one
                            // parameter sets the accent for the whole list.
                            ZapCustomText(
                                text = item.title,
                                style = MaterialTheme.typography.labelSmall,
                                color = arrowColor
                            )

                            // The value uses blue_2F52E0 whatever colours are passed in.
                            ZapCustomText(
                                text = item.number,
                                style = MaterialTheme.typography.labelSmall,
                                color = blue_2F52E0
                            )
                        }

                        // The divider uses arrowColor at 30% alpha, and its 16dp top and bottom
                        // padding set the gap between consecutive rows.
                        ZapDivider(modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp, bottom = 16.dp), thickness = 1.dp, color = arrowColor.copy(alpha = 0.3f))
                    }

                }
            }
        }
    }


}
