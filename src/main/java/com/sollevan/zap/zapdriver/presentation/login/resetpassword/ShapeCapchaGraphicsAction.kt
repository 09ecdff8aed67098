package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ShapeCapchaGraphicsAction(
    private val transitionDelegate: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * Reading the State inside the graphicsLayer block makes that block run again whenever the
     * transition value changes.
     */
    override fun invoke(graphicsLayerScope: GraphicsLayerScope) {
        // The transition value is read but not applied to the layer
        transitionDelegate.value
    }
}
