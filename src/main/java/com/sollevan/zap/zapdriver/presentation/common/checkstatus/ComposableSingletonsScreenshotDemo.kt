/*
 * Holds two text-only lambdas for RowScope slots such as button content, both using the
 * labelMedium style.
 */
package com.sollevan.zap.zapdriver.presentation.common.checkstatus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Label colored red1.
 */
internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "انصراف",
        style = MaterialTheme.typography.labelMedium, color = red1
    )
}

/**
 * Same style as the label above, colored white.
 */
internal val sendButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "ارسال",
        style = MaterialTheme.typography.labelMedium, color = white
    )
}
