/*
 * Builds a rounded rectangle with a triangular pointer hanging from the middle of its bottom edge,
 * used as the outline of a tooltip bubble. Compose calls createOutline with the laid-out size in
 * pixels. The path is traced clockwise from the top-left, and the bottom pointerLength pixels are
 * kept for the pointer.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable.sliderTooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Both values are in pixels, not dp, so the on-screen curve and pointer shrink as screen density
 * rises.
 */
class MessageShape(
    private val cornerRadius: Float = 70f,
    private val pointerLength: Float = 30f
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // The radius is capped at half the body height above the pointer; for a 300x130 size, the
        // body is 100 tall and the radius becomes min(70, 50) = 50.
        val cornerRadius = minOf(this.cornerRadius, (size.height - pointerLength) / 2)
        val path = Path().apply {

            moveTo(0f, 0f)
            lineTo(size.width - cornerRadius, 0f)
            quadraticBezierTo(size.width, 0f, size.width, cornerRadius)


            // The corner radius is capped at half the body height, so this side segment
            // never runs backwards.
            lineTo(size.width, size.height - pointerLength - cornerRadius)
            quadraticBezierTo(
                size.width, size.height - pointerLength,
                size.width - cornerRadius, size.height - pointerLength
            )


            // The pointer base spans pointerLength on each side of centre; for width 300 it runs
            // from x=180 to x=120 at y=100, with its tip at (150, 130).
            lineTo(size.width / 2 + pointerLength, size.height - pointerLength)
            lineTo(size.width / 2, size.height)
            lineTo(size.width / 2 - pointerLength, size.height - pointerLength)

            lineTo(cornerRadius, size.height - pointerLength)
            quadraticBezierTo(0f, size.height - pointerLength, 0f, size.height - cornerRadius - pointerLength)

            lineTo(0f, cornerRadius)
            quadraticBezierTo(0f, 0f, cornerRadius, 0f)

            close()
        }
        // A Generic outline is used because the path is neither a plain nor a rounded rectangle.
        return Outline.Generic(path)
    }
}
