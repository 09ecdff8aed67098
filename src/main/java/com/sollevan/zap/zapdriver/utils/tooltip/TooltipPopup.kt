/*
 * Shows a tooltip bubble in a Compose Popup next to a requester composable, with a small
 * triangular arrow pointing at it. The stateful TooltipPopup wraps the requester with a click
 * toggle and, on each global layout pass, recomputes a TooltipPopupPosition from the window's
 * visible display frame. While shown, the stateless TooltipPopup turns that position into a popup
 * alignment and offset and passes them to TooltipAlignmentOffsetPositionProvider. The provider
 * reports an x back through onChildPositionUpdate, which is held in state and read by BubbleLayout
 * to place the arrow.
 */
package com.sollevan.zap.zapdriver.utils.tooltip

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.grey6
import kotlin.math.roundToInt

/**
 * Paints the arrow with drawBehind, behind the content. The triangle's half-width and height both
 * equal arrowHeightPx; for example, 4.dp at density 2.0 gives 8px, so the base is 16px wide and
 * the tip is 8px out.
 */
@Composable
fun BubbleLayout(
    modifier: Modifier = Modifier,
    alignment: TooltipAlignment = TooltipAlignment.TopCenter,
    arrowHeight: Dp,
    arrowPositionX: Float,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val arrowHeightPx = with(density) { arrowHeight.toPx() }
    Box(
        modifier = modifier.drawBehind {
            // An arrowPositionX of zero or less skips the arrow; the content is still drawn.
            if (arrowPositionX > 0) {
                val path = Path()
                // TopCenter is the case where the bubble sits below the requester, so the pivot is
                // on the top edge (y = 0) and the tip points up to y = -arrowHeightPx. Any other
                // alignment puts the pivot on the bottom edge with the tip below it.
                if (alignment == TooltipAlignment.TopCenter) {
                    val arrowPivot = Offset(x = arrowPositionX, y = 0f)
                    path.apply {
                        moveTo(arrowPivot.x, arrowPivot.y)
                        lineTo(arrowPivot.x - arrowHeightPx, arrowPivot.y)
                        lineTo(arrowPivot.x, arrowPivot.y - arrowHeightPx)
                        lineTo(arrowPivot.x + arrowHeightPx, arrowPivot.y)
                        lineTo(arrowPivot.x, arrowPivot.y)
                    }
                } else {
                    val arrowPivot = Offset(x = arrowPositionX, y = size.height)
                    path.apply {
                        moveTo(arrowPivot.x, arrowPivot.y)
                        lineTo(arrowPivot.x + arrowHeightPx, arrowPivot.y)
                        lineTo(arrowPivot.x, arrowPivot.y + arrowHeightPx)
                        lineTo(arrowPivot.x - arrowHeightPx, arrowPivot.y)
                        lineTo(arrowPivot.x, arrowPivot.y)
                    }
                }
                // The arrow is filled with green2 whatever backgroundColor the popup was given.
                drawPath(path, green2)
                path.close()
            }
        },
        content = { content() }
    )
}

/**
 * Owns the show/hide state. A click on the requester flips isShowTooltip, and the popup's dismiss
 * request uses the same toggle, so a dismiss closes it.
 */
@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    requesterView:@Composable (Modifier)->Unit,
    tooltipContent: @Composable () -> Unit,
) {

    var isShowTooltip by remember { mutableStateOf(false) }
    // Replaced on every global positioning callback, so the popup follows the requester when it
    // moves or resizes.
    var position by remember { mutableStateOf(TooltipPopupPosition()) }
    val view = LocalView.current
    val root = view.rootView
    val onRequesterViewClick: () -> Unit ={
        isShowTooltip=!isShowTooltip
    }


    if (isShowTooltip){
        TooltipPopup(
            position  = position,
            onDismissRequest=onRequesterViewClick,
            content = tooltipContent,
        )
    }
    // The caller must apply this modifier to its own element, or clicks and position updates never
    // reach this state.
    requesterView(
        modifier
            .noRippleClickable(onRequesterViewClick)
            .onGloballyPositioned { coordinates ->
                position=calculateTooltipPopupPosition(view=root, coordinates = coordinates)
            }
    )

}

/**
 * Converts a TooltipPopupPosition into Popup placement and draws content inside a padded
 * BubbleLayout with the given background shape and color.
 */
@Composable
fun TooltipPopup(
    position: TooltipPopupPosition,
    backgroundShape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = grey6,
    arrowHeight: Dp = 4.dp,
    horizontalPadding:Dp=16.dp,
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    var popupAlignment = Alignment.TopCenter
    var popupOffset = position.offset
    // Remembered without keys, so it keeps its first centerPositionX across recompositions. After
    // that it changes only through onChildPositionUpdate.
    val arrowPositionX = remember { mutableStateOf(position.centerPositionX) }
    val horizontalPaddingPx=with(density){horizontalPadding.toPx()}


    // Move the popup away from the requester to leave room for the arrow
    val arrowHeightIntSize = with(density) { arrowHeight.toPx() }.roundToInt() * 3
    // Worked example: with arrowHeight 4.dp at density 2.0 the spacing is 8px times 3, or 24. A
    // TopCenter offset y of 48 becomes 72, and a BottomCenter y of -48 becomes -72.
    when (position.alignment) {
        TooltipAlignment.TopCenter -> {
            popupAlignment = Alignment.TopCenter
            popupOffset = position.offset.copy(y = arrowHeightIntSize + position.offset.y)

        }

        TooltipAlignment.BottomCenter -> {
            popupAlignment = Alignment.BottomCenter
            popupOffset = position.offset.copy(y = position.offset.y - arrowHeightIntSize)
        }

        else -> {}
    }

    // The provider is rebuilt only when alignment or offset change. horizontalPaddingPx and
    // centerPositionX are captured at creation, so a change to them alone keeps the old provider.
    val positionProvider= remember(popupAlignment, popupOffset) {
        TooltipAlignmentOffsetPositionProvider(
            alignment = popupAlignment,
            requesterViewOriginOffset = popupOffset,
            centerPositionX = position.centerPositionX,
            horizontalPadding=horizontalPaddingPx,
            onChildPositionUpdate = { x ->
                arrowPositionX.value = x
            },
        )

    }

    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest=onDismissRequest,
        properties = PopupProperties(
            dismissOnBackPress = false
        ),
    ) {
        BubbleLayout(
            modifier = Modifier
                .padding(horizontal=horizontalPadding)
                .background(backgroundColor, backgroundShape),
            alignment = position.alignment,
            arrowHeight = arrowHeight,
            arrowPositionX = arrowPositionX.value
        ) {
            content()
        }
    }
}


/**
 * Returns the default position when coordinates are null. Otherwise it measures the gaps between
 * the requester and the top and bottom of the visible display frame. When the two gaps are equal,
 * the else branch places the tooltip above.
 */
fun calculateTooltipPopupPosition(
    view: View,
    coordinates: LayoutCoordinates?,
): TooltipPopupPosition {
    if (coordinates == null) {
        return TooltipPopupPosition()
    }
    val rectangle = Rect()
    view.getWindowVisibleDisplayFrame(rectangle)
    val requesterViewBound = coordinates.boundsInWindow()
    val topSpace = requesterViewBound.top - rectangle.top
    val bottomSpace = rectangle.bottom - requesterViewBound.bottom
    val requesterViewCenterPositionX =
        requesterViewBound.right - (requesterViewBound.right - requesterViewBound.left) / 2
    // Example: a requester spanning x 100 to 300 has center 200. With a frame from 0 to 1080
    // (centerX 540), the relative x is -340, which becomes the popup's x offset.
    val relativeCenterPositionX = requesterViewCenterPositionX - rectangle.centerX()

    // Place the tooltip below the requester when there is more space below it than above
    return if (topSpace < bottomSpace) {
        TooltipPopupPosition(
            offset = IntOffset(
                x = relativeCenterPositionX.toInt(),
                y = coordinates.size.height
            ),
            alignment = TooltipAlignment.TopCenter,
            centerPositionX = requesterViewCenterPositionX
        )
    } else {
        TooltipPopupPosition(
            offset = IntOffset(
                x = relativeCenterPositionX.toInt(),
                y = -coordinates.size.height
            ),
            alignment = TooltipAlignment.BottomCenter,
            centerPositionX = requesterViewCenterPositionX
        )
    }
}


/**
 * composed gives each modified element its own remembered MutableInteractionSource. indication =
 * null removes the ripple, while clicks still call onClick.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier =
    composed {
        clickable(indication = null,
            interactionSource = remember { MutableInteractionSource() }) {
            onClick()
        }
    }
