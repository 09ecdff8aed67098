/*
 * Draws a LazyColumn and, over its end edge, a full-height rounded trail whose draw step places a
 * thumb from the list state. The thumb reads the state while drawing, so scrolling redraws it
 * without recomposing. data is used only for its size, which must match the number of items
 * content adds.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.Composable

/**
 * A LazyColumn with a scrollbar on its end edge. The thumb is 1/thumbHeight of the list's height
 * and moves with the first visible item; it is drawn only while data does not fit on one screen.
 */
@Composable
fun <T> LazyColumnWithScrollbar(
    data: List<T>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    settings: LazyColumnScrollbarSettings = LazyColumnScrollbarSettings(),
    content: LazyListScope.() -> Unit
) {
    Box(modifier = modifier) {
        LazyColumn(state = state, modifier = Modifier.fillMaxSize(), content = content)
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight()
                .width(settings.thumbWidth.value / 3)
                .background(settings.trailColor, CircleShape)
                .drawWithContent {
                    // Position is measured in items, not pixels. With 50 items and 10 visible, 40
                    // steps remain, and a first visible index of 20 gives progress 0.5.
                    val visibleItems = state.layoutInfo.visibleItemsInfo.size
                    val scrollable = data.size - visibleItems
                    if (visibleItems > 0 && scrollable > 0) {
                        // thumbHeight divides the track height: an 800px track with a setting of 4
                        // gives a 200px thumb, drawn with its top at 300px for progress 0.5.
                        val thumbHeight = size.height / settings.thumbHeight.value
                        val progress = (state.firstVisibleItemIndex.toFloat() / scrollable).coerceIn(0f, 1f)
                        drawRoundRect(
                            color = settings.thumbColor,
                            topLeft = Offset(0f, (size.height - thumbHeight) * progress),
                            size = Size(size.width, thumbHeight),
                            cornerRadius = CornerRadius(size.width / 2)
                        )
                    }
                }
        )
    }
}
