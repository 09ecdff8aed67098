/*
 * A single shared (Offset) -> Unit callback that ignores the position and does nothing.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.ui.geometry.Offset

object NoOpPressCallback : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        // no-op
    }
}
