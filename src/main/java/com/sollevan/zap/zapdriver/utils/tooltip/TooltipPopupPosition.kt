/*
 * Groups a tooltip popup's integer offset, alignment and horizontal center X; the defaults are
 * zero offset and TopCenter.
 */
package com.sollevan.zap.zapdriver.utils.tooltip

import androidx.compose.ui.unit.IntOffset

data class TooltipPopupPosition(
    val offset: IntOffset = IntOffset(0, 0),
    val alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    val centerPositionX: Float = 0f,
)
