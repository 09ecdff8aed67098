/*
 * Draws a rounded outline made only of the two side lines and four quarter-circle corners, leaving
 * the top and bottom edges open between the corners. Implementing Function1<DrawScope, Unit> lets
 * an instance be passed wherever a DrawScope receiver lambda is expected, such as a drawBehind
 * block. Each call reads the current size, so the outline follows the layout. The straight lines
 * use the solid color and the arcs use gradient brushes.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.sollevan.zap.zapdriver.ui.theme.white
import kotlin.jvm.internal.Lambda

/**
 * cornerRadius and strokeWidthPx are used directly as DrawScope pixel values, so any dp values
 * must be converted before construction.
 */
internal class SemiBorderDrawLambda(
    private val color: Color,
    private val cornerRadius: Float,
    private val strokeWidthPx: Float
) : Lambda<Unit>(1), Function1<DrawScope, Unit> {
    /**
     * With cornerRadius 0, the lines span the full height and every arc gets a zero-size box. When
     * height is under 2 * cornerRadius, the side lines run downward and the top and bottom arcs
     * overlap.
     */
    override fun invoke(drawBehind: DrawScope) {
        val width = drawBehind.size.width
        val height = drawBehind.size.height

        // Side lines stop cornerRadius above the bottom, where the bottom corners meet them, so
        // the corners sit at height - 2 * cornerRadius. For example, height 100 and radius 10 give
        // lines from y=90 up to y=10, and bottom arcs in the box from y=80 to y=100.
        val lineLength = height - cornerRadius
        // Strokes are centred on their path, so half of each side line falls outside x = 0 and x =
        // width. Round caps push each line half a stroke past its ends into the adjoining arcs.
        val lineColor = color

        // Left line
        drawBehind.drawLine(
            color = lineColor,
            start = Offset(0f, lineLength),
            end = Offset(0f, cornerRadius),
            strokeWidth = strokeWidthPx,
            cap = StrokeCap.Round
        )

        // Top-left corner with white gradient
        val topLeftGradientBrush = Brush.verticalGradient(
            colorStops = *arrayOf(
                3000f to lineColor,
                0f to white
            )
        )
        // Sweeping clockwise from 180 to 270 runs from (0, cornerRadius), where the left line
        // ends, to (cornerRadius, 0).
        drawBehind.drawArc(
            brush = topLeftGradientBrush,
            startAngle = 180f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset.Zero,
            size = Size(cornerRadius * 2, cornerRadius * 2),
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        )

        // Top-right corner with white gradient
        val topRightGradientBrush = Brush.verticalGradient(
            colorStops = *arrayOf(
                3000f to lineColor,
                0f to white
            )
        )
        // Runs from the top of the oval clockwise to its right edge. With width 200 and radius 10,
        // the box spans x 180 to 200 and the arc ends at (200, 10), the right line's top end.
        drawBehind.drawArc(
            brush = topRightGradientBrush,
            startAngle = 270f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(width - cornerRadius * 2, 0f),
            size = Size(cornerRadius * 2, cornerRadius * 2),
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        )

        // Right line
        drawBehind.drawLine(
            color = lineColor,
            start = Offset(width, lineLength),
            end = Offset(width, cornerRadius),
            strokeWidth = strokeWidthPx,
            cap = StrokeCap.Round
        )

        // Bottom-right corner with white gradient
        val bottomRightGradientBrush = Brush.verticalGradient(
            colorStops = *arrayOf(
                3000f to lineColor,
                0f to white
            )
        )
        // 360 is the oval's right edge at (width, height - cornerRadius), the right line's lower
        // end, and the sweep stops at the bottom.
        drawBehind.drawArc(
            brush = bottomRightGradientBrush,
            startAngle = 360f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(width - cornerRadius * 2, lineLength - cornerRadius),
            size = Size(cornerRadius * 2, cornerRadius * 2),
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        )

        // Bottom-left corner with white gradient
        val bottomLeftGradientBrush = Brush.verticalGradient(
            colorStops = *arrayOf(
                3000f to lineColor,
                0f to white
            )
        )
        // Starting at the oval's bottom, the sweep ends at (0, height - cornerRadius), where the
        // left line starts.
        drawBehind.drawArc(
            brush = bottomLeftGradientBrush,
            startAngle = 90f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(0f, lineLength - cornerRadius),
            size = Size(cornerRadius * 2, cornerRadius * 2),
            style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
        )
    }
}
