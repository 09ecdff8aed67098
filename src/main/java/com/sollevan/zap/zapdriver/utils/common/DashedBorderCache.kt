/*
 * Builds the cached draw step: it passes a DashedBorderStroke with the given pixel width, corner
 * radius and colour to onDrawBehind, so the dashed border is drawn beneath the content.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

internal class DashedBorderCache(
    private val strokeWidthPx: Float,
    private val cornerRadiusPx: Float,
    private val color: Color,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = scope.onDrawBehind(
        DashedBorderStroke(
            strokeWidthPx = strokeWidthPx,
            cornerRadiusPx = cornerRadiusPx,
            color = color
        )
    )
}
