/*
 * Draw-behind block that paints a light gray band across the full width of the drawn area. The
 * band's bottom edge sits on the area's bottom, and its thickness is one screen width in pixels.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import android.content.res.Configuration
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ReportSeparatorDrawBehind(
    private val configuration: Configuration
) : (DrawScope) -> Unit {
    override fun invoke(
        drawScope: DrawScope
    ) {
        // Screen width in dp times density gives pixels. For example, 360 dp at density 2 gives
        // 720 px. The 720 px stroke is centred 360 px above the bottom, so it spans from 720 px
        // above the bottom down to the bottom.
        val screenHeight = configuration.screenWidthDp.toFloat() * drawScope.density
        val shadowY = screenHeight / 2

        drawScope.drawLine(
            color = Color.LightGray,
            start = Offset(0f, drawScope.size.height  - shadowY),
            end = Offset(drawScope.size.width, drawScope.size.height -shadowY),
            strokeWidth = screenHeight
        )
    }
}
