/*
 * Public entry point for the club fleet screen. It overrides two composition locals before
 * composing the body, so every descendant sees them.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun ClubFleetScreenWithDensity() {
    val direction = LayoutDirection.Rtl
    // Right-to-left layout with the system font scale ignored
    CompositionLocalProvider(
        LocalLayoutDirection provides direction,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f),
    ) {
        ClubFleetScreenBody()
    }
}
