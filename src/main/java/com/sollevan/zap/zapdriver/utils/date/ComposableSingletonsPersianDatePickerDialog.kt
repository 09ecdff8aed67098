/*
 * Holds one Compose lambda as a val in a singleton object, so a single instance is shared rather
 * than rebuilt at each use; it shows the confirm string resource as white text in the theme's
 * labelMedium style.
 */
package com.sollevan.zap.zapdriver.utils.date

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.sollevan.zap.zapdriver.R

internal object ComposableSingletonsPersianDatePickerDialog {
    // Content of the date picker's confirm button
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.confirm),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
