/*
 * Draws one button label as centred text in the caller's colour, using the theme's titleMedium
 * typography.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun RowScope.OneButtonLabel(textButtonOne: String, textColorBtn: Color) {
    Text(
        textAlign = TextAlign.Center,
        text = textButtonOne,
        color = textColorBtn,
        style = MaterialTheme.typography.titleMedium,
    )
}
