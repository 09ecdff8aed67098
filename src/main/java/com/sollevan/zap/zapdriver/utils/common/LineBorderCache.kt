/*
 * Draws a rounded-rectangle outline behind a composable's content. lineBorder reads the current
 * density, converts the stroke width and corner radius from Dp to pixels, and passes them with the
 * color to LineBorderCache, which drawWithCache invokes to produce the draw-behind step.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

private class LineBorderCache(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Color,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cache: CacheDrawScope) = cache.onDrawBehind {
        // With no size or offset given, the rectangle covers the whole draw area, so the stroke is
        // centred on the bounds and half of it falls outside them: a 2 dp stroke at density 2 is 4
        // px, 2 px of it outside.
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadiusPx),
            style = Stroke(strokeWidthPx),
        )
    }
}

/**
 * A rounded outline of the given stroke width and corner radius, drawn behind the content.
 */
fun Modifier.lineBorder(strokeWidth: Dp, color: Color, cornerRadius: Dp): Modifier = composed {
    val density = LocalDensity.current
    // The conversion happens inside composed because LocalDensity can only be read during
    // composition.
    val strokeWidthPx = with(density) { strokeWidth.toPx() }
    val cornerRadiusPx = with(density) { cornerRadius.toPx() }
    drawWithCache(LineBorderCache(strokeWidthPx, cornerRadiusPx, color))
}
