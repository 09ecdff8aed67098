/*
 * Wraps PermissionScreenContent so it always lays out right to left and ignores the user's font
 * size setting. The device's real pixel density is read from LocalDensity and kept unchanged.
 */
package com.sollevan.zap.zapdriver.presentation.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun PermissionDialogScreen() {

    // Force right-to-left layout and a fixed font scale of 1
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {

        PermissionScreenContent()
    }
}
