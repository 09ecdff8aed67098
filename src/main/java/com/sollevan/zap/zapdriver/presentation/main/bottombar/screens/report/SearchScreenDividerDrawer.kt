/*
 * Draws a 5-pixel light gray line across the full width of the bottom edge of whatever area it is
 * given as a draw-behind function.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object SearchScreenDividerDrawer : (DrawScope) -> Unit {
    override fun invoke(drawBehind: DrawScope) {
        // The stroke is centred on y, so y is the height minus half the stroke to keep the whole
        // line inside the bounds; for example, a height of 100 gives y 97.5, so the line covers 95
        // to 100.
        val y = drawBehind.size.height - 5f / 2
        drawBehind.drawLine(
            color = Color.LightGray,
            start = Offset(0f, y),
            end = Offset(drawBehind.size.width, y),
            strokeWidth = 5f
        )
    }
}
