/*
 * Measures the badge content, then widens the badge so it is never narrower than it is tall.
 * BadgePlacement then centres the content horizontally.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

internal object BadgeMeasure : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable: Placeable = measurable.measure(constraints)
        // A quarter of the height, with integer division, is added as width: content 20 wide and
        // 16 tall gives padding 4 and width max(24, 16) = 24.
        val padding: Int = placeable.height / 4
        // The max keeps narrow content from looking thin: 8 wide and 16 tall gives max(12, 16) =
        // 16.
        val width: Int = max(placeable.width + padding, placeable.height)
        return measureScope.layout(
            width,
            placeable.height,
            placementBlock = BadgePlacement(placeable, width)
        )
    }
}
