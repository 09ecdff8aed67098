/*
 * Supplies one RowScope composable that draws a hard-coded Persian text in white headline
 * typography.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * The white colour is fixed, so this text stays readable only where its container paints a
 * contrasting background.
 */
internal val dispatchDetailsRetryHeadline: @Composable RowScope.() -> Unit = {
    Text(
        text = "تلاش مجدد",
        style = MaterialTheme.typography.headlineSmall,
        color = white,
    )
}
