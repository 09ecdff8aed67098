package com.sollevan.zap.zapdriver.utils.tooltip

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.center
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places the popup by alignment plus the requester's offset, then keeps it inside the window
 * horizontally: centred on the requester when it fits, otherwise pushed against a window edge. It
 * reports where the requester's centre falls inside the popup, for the bubble's arrow.
 */
class TooltipAlignmentOffsetPositionProvider(
    private val alignment: Alignment,
    private val requesterViewOriginOffset: IntOffset,
    private val centerPositionX: Float,
    private val horizontalPadding: Float,
    private val onChildPositionUpdate: (Float) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val parentAlignmentPoint = alignment.align(IntSize.Zero, anchorBounds.size, layoutDirection)
        val popupAlignmentPoint = alignment.align(IntSize.Zero, popupContentSize, layoutDirection)
        val y = anchorBounds.top + parentAlignmentPoint.y - popupAlignmentPoint.y + requesterViewOriginOffset.y

        // The popup's own width includes its horizontal padding on both sides.
        val halfBubbleWidth = popupContentSize.center.x - horizontalPadding
        val leftSpace = centerPositionX - horizontalPadding
        val rightSpace = windowSize.width - centerPositionX - horizontalPadding
        val x = when {
            halfBubbleWidth <= leftSpace && halfBubbleWidth <= rightSpace ->
                (centerPositionX - popupContentSize.center.x).toInt()
            popupContentSize.width >= windowSize.width ->
                windowSize.center.x - popupContentSize.center.x
            halfBubbleWidth > rightSpace -> windowSize.width - popupContentSize.width
            else -> 0
        }
        onChildPositionUpdate(centerPositionX - x - horizontalPadding)
        return IntOffset(x, y)
    }
}
