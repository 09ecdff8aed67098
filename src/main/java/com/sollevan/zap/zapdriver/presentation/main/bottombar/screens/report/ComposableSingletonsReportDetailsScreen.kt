package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.ui.theme.white

// Content of the retry button
internal val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "تلاش مجدد", color = white, style = MaterialTheme.typography.headlineSmall)
}
