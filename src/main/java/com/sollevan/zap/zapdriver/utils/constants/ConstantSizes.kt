/*
 * Shared Compose paddings, border widths and rounded corner shapes live in the companion object,
 * so callers read values such as ConstantSizes.padding_16 without creating an instance.
 */
package com.sollevan.zap.zapdriver.utils.constants

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Stable
class ConstantSizes {

    companion object {
        val padding_16 = 16.dp
        val padding_8 = 8.dp
        val padding_12 = 12.dp
        val padding_5 = 5.dp
        val shape_15 = RoundedCornerShape(15.dp)
        val shape_50 = RoundedCornerShape(50.dp)
        val shape_100 = RoundedCornerShape(100.dp)
        /**
         * Only the top two corners are rounded, and the bottom ones stay square; shape_bottom_15
         * below is its mirror.
         */
        val shape_Top_15 = RoundedCornerShape(topEnd = 15.dp, topStart = 15.dp)
        val shape_bottom_15 = RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
        val borderWidth_1: Dp = 1.dp
        val thickness_1: Dp = 1.dp

    }

}
