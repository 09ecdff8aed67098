/*
 * Builds a bar outline with rounded top corners and a curved notch dipping down from the top edge,
 * centred at a horizontal pixel offset. getPath traces the edges clockwise from the bottom-left
 * corner and closes back along the bottom. createOutline wraps that path for Compose.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class BarShape(
    private val offset: Float,
    private val circleRadius: Dp,
    private val cornerRadius: Dp,
    private val circleGap: Dp = 5.dp,
) : Shape {
    private fun getPath(size: Size, density: Density): Path {
        val offset = offset
        // The gap is added to the radius, so the notch is wider and deeper than the circle it
        // surrounds.
        val circleRadius = with(density) { (circleRadius + circleGap).toPx() }
        val BTCornerRadius = with(density) { cornerRadius.toPx() }
        val cornerDiameter = BTCornerRadius * 2
        val path = Path()
        // The notch spans offset ± 2.5 × radius. For example, a radius of 28dp plus the 5dp gap is
        // 33dp, which is 66px at density 2, so hs is 165px. With an offset of 400, xS is 235 and
        // xE is 565.
        val hs = circleRadius * 2.5f
        val xS = offset - hs
        val xE = offset + hs
        // start bottom line
        path.moveTo(0f, size.height)
        // left top corner
        if (xS > 0f) {
            path.arcTo(
                rect = if (xS >= BTCornerRadius) {
                    Rect(0f, 0f, cornerDiameter, cornerDiameter)
                } else {
                    // When the notch starts closer to the left edge than the corner radius, the
                    // corner shrinks to radius xS so the arc ends exactly at xS.
                    Rect(0f, 0f, xS * 2, xS * 2)
                },
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )

        }
        //left top beak
        path.lineTo(xS, 0f)
        // The two cubics form the notch, bottoming out at depth circleRadius directly under
        // offset.
        path.cubicTo(offset - circleRadius, 0f, offset - circleRadius, circleRadius, offset, circleRadius)
        path.cubicTo(
            offset + circleRadius,
            circleRadius,
            offset + circleRadius,
            0f,
            xE,
            0f
        )

        // right top corner
        if (xE < size.width) {
            path.arcTo(
                rect = if (xE <= size.width - BTCornerRadius) {
                    Rect(
                        size.width - cornerDiameter,
                        0f,
                        size.width,
                        cornerDiameter
                    )
                } else {
                    // This mirrors the left side: the corner radius shrinks to width − xE when the
                    // notch runs close to the right edge.
                    Rect(
                        size.width - (size.width - xE) * 2,
                        0f,
                        size.width,
                        (size.width - xE) * 2
                    )
                },
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
        }

        // end bottom line
        path.lineTo(size.width, size.height)
        path.close()
        return path
    }

    /**
     * layoutDirection is ignored, so the notch is not mirrored in right-to-left layouts.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Generic(getPath(size, density))
    }
}
