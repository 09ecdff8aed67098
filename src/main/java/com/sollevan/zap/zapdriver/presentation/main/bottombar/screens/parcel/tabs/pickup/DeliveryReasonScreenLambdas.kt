/*
 * Holds two RowScope composable lambdas that show the same hard-coded Persian text with different
 * typography and colour. Either one can be passed to any slot that takes a RowScope receiver.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.red1

/**
 * This is the headline-sized variant, tinted red1. As a top-level val, the lambda is built once
 * and the same instance is reused on every use.
 */
internal val deliveryReasonCancelHeadline: @Composable RowScope.() -> Unit = {
    Text(
        text = "انصراف",
        style = MaterialTheme.typography.headlineSmall,
        color = red1,
    )
}

/**
 * Uses the same literal as deliveryReasonCancelHeadline but in labelMedium and grey2, so changing
 * the text means editing both.
 */
internal val deliveryReasonCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "انصراف",
        style = MaterialTheme.typography.labelMedium,
        color = grey2,
    )
}
