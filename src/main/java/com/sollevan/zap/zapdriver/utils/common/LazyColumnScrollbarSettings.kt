package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Immutable lets Compose skip recomposition when an equal settings object is passed again.
 */
@Immutable
data class LazyColumnScrollbarSettings(
    val thumbColor: Color = Color.DarkGray,
    val trailColor: Color = Color.Transparent,
    val thumbWidth: ThumbWidth = ThumbWidth.MEDIUM,
    val thumbHeight: ThumbHeight = ThumbHeight.MEDIUM
) {
    /**
     * Sets the height of the thumb.
     * The smaller the value, the higher the thumb.
     */
    @Immutable
    enum class ThumbHeight(val value: Float) {
        /**
         * Ordered from the shortest thumb (6f) to the tallest (2f).
         */
        X_SMALL(6f), SMALL(5f), MEDIUM(4f), LARGE(3f), X_LARGE(2f)
    }

    /**
     * Sets the width of the thumb.
     * The higher the value, the wider the thumb.
     */
    @Immutable
    enum class ThumbWidth(val value: Dp) {
        X_SMALL(5.dp), SMALL(10.dp), MEDIUM(15.dp), LARGE(25.dp), X_LARGE(30.dp)
    }
}
