/*
 * Holds two Row-scoped composable lambdas that each show a medium-style label from a string
 * resource. As object properties, each lambda is created once and the same instance is reused
 * wherever it is passed.
 */
package com.sollevan.zap.zapdriver.presentation.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.white

internal object ComposableSingletons {
    /**
     * Label for the mobile_internet string, drawn in cblack.
     */
    val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.mobile_internet),
            color = cblack,
            style = MaterialTheme.typography.labelMedium,
        )
    }
    /**
     * Same as lambda_1 but for wifi_internet, drawn in white.
     */
    val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.wifi_internet),
            color = white,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
