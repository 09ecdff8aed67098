package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white

// Content of the "today" button
internal val todayButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.today), color = white, style = MaterialTheme.typography.headlineSmall)
}

// Content of the "yesterday" button
internal val yesterdayButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.yesterday), color = blue_2F52E0, style = MaterialTheme.typography.headlineSmall)
}
