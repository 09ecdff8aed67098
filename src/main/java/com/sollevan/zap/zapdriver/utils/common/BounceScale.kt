/*
 * Copies the current animated scale into both layer axes, so the content shrinks and grows evenly.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class BounceScale(private val scale: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale.value
        scope.scaleY = scale.value
    }
}
