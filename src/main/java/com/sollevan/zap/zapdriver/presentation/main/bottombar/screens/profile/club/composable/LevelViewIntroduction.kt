/*
 * Provides a double left chevron widget and a preview that renders content under a right-to-left
 * layout. ArrowWidget indents its icon from the start edge. The preview replaces the layout
 * direction and density locals before handing off to
 * ComposableSingletonsLevelViewIntroduction.lambda1.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomImage

@Composable
fun ArrowWidget() {
    // Start padding follows layout direction, so under Rtl the 20.dp gap sits on the right.
    Row(
        modifier = Modifier
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        ZapCustomImage(R.drawable.ic_chevron_left_double)
    }
}


/**
 * Density keeps the current screen density but pins fontScale to 1f, so text sizes ignore the
 * device font-size setting.
 */
@Composable
@Preview
fun LevelViewIntroduction() {
    // Right-to-left layout with a fixed font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(
            LocalDensity.current.density,
            fontScale = 1f
        ),
        content = ComposableSingletonsLevelViewIntroduction.lambda1
    )

}
