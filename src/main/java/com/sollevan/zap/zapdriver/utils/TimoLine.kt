/*
 * Draws a horizontal timeline on a 130dp canvas: items are placed in reverse order at evenly
 * spaced points on y = 110, joined by dashed segments, and each point is marked by a colored ring
 * with its title above and its subtitle below. Text alignment resolves under the right-to-left
 * direction provided here. An empty list draws nothing.
 */
package com.sollevan.zap.zapdriver.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun showTimeline(dataList: ArrayList<TimolineModel>) {

    val textMeasurer = rememberTextMeasurer()

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
        ) {
            val canvasWidth = size.width
            val canvasHeight = size.height

            // The divisor is clamped to 1 so one item or an empty list never divides by zero or
            // less; 3 items on a 300px canvas give 150px spacing.
            val segmentWidth = canvasWidth / maxOf(dataList.size - 1, 1)

            val gap = 10.dp
            // Each dashed segment is inset by half the gap at both ends and takes its color from
            // its starting item.
            for (i in 0..<dataList.size - 1) {

                drawLine(
                    color = dataList.reversed()[i].config.color,
                    start = Offset(segmentWidth * i + (gap.toPx() / 2), 110f),
                    end = Offset(segmentWidth * (i + 1) - (gap.toPx() / 2), 110f),
                    strokeWidth = 5f,
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 10f))
                )
            }
            // The end points are pulled inward by the gap so their rings stay inside the canvas:
            // with 3 items on 300px and a gap of g px, the centers land at g, 150 and 300 − g.
            dataList.reversed().forEachIndexed { index, timolineModel ->
                val p =
                    if (index == 0) index * segmentWidth + gap.toPx() else if (index == dataList.lastIndex) index * segmentWidth - gap.toPx() else index * segmentWidth
                drawCircle(
                    color = timolineModel.config.color,
                    radius = gap.toPx(),
                    center = Offset(p,110f)
                )
                // A white disc drawn over the colored one leaves a ring.
                drawCircle(
                    color = white,
                    radius = (gap/2).toPx(),
                    center = Offset(p,110f)
                )

                // Each label box is 180px wide: the first box starts at its slot, the last box
                // ends there and middle boxes center on it, so x is 0, 60 and 120 for 3 items on
                // 300px.
                val x: Float
                val alignment =
                    if (index == 0) {
                        x = index * segmentWidth
                        TextAlign.End
                    } else if (index == dataList.lastIndex) {
                        x = index * segmentWidth - 180f
                        TextAlign.Start
                    } else {
                        x = index * segmentWidth - 90f
                        TextAlign.Center
                    }



                // The subtitle box sits below the line, starting at y = 150.
                drawText(
                    textMeasurer = textMeasurer,
                    text = timolineModel.subTitle,
                    topLeft = Offset(x,150f),
                    style = TextStyle(
                        color = timolineModel.config.color,
                        fontFamily = fonts,
                        textAlign = alignment

                    ),
                    size = Size(180f, 100f)
                )
                // The title box sits above the line and shares the subtitle's x and alignment.
                drawText(
                    textMeasurer = textMeasurer,
                    text = timolineModel.title,
                    topLeft = Offset(x,10f),
                    style = TextStyle(
                        color = timolineModel.config.color,
                        fontFamily = fonts,
                        textAlign = alignment
                    ),
                    size = Size(180f, 90f)
                )



            }

        }
    }
}
