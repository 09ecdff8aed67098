/*
 * Places the measured content at the top, centred horizontally within the badge width that
 * BadgeMeasure computed.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.layout.Placeable

internal class BadgePlacement(
    private val placeable: Placeable,
    private val width: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Center the content horizontally within the badge width
        with(placementScope) {
            placeable.place(
                (width - placeable.width) / 2,
                0
            )
        }
    }
}
