/*
 * Holds one reusable composable lambda that fills a button row with a single blue text label, with
 * no click handling of its own.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0

/**
 * The RowScope receiver lets this be passed directly as a Material3 Button content slot; the label
 * is a literal rather than a resource.
 */
internal val addIbanButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(
            text = "+ افزودن شماره شبای جدید",
            style = MaterialTheme.typography.titleMedium,
            color = blue_2F52E0,
        )
    }
