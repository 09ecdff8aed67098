/*
 * Provides two button content lambdas for a today and yesterday pair. Both use the same headline
 * style and differ only in their string resource and text colour, white for today and blue for
 * yesterday.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * The white text is readable only on a button whose container colour contrasts with white.
 */
internal val todayButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.today),
            style = MaterialTheme.typography.headlineSmall,
            color = white,
        )
    }

/**
 * Uses the same style as the today label but in blue. The text is resolved through stringResource
 * at composition time.
 */
internal val yesterdayButtonContent: @Composable RowScope.() -> Unit =
    {
        Text(
            text = stringResource(id = R.string.yesterday),
            style = MaterialTheme.typography.headlineSmall,
            color = blue_2F52E0,
        )
    }
