/*
 * Wraps Material 3 Text so callers get the theme's titleMedium typography by default, while
 * modifier, colour and style can each be overridden.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun ZapCustomText(
    modifier: Modifier = Modifier,
    text: String = "",
    color: Color = Color.Unspecified,
    style: TextStyle = MaterialTheme.typography.titleMedium,
) {
    // Color.Unspecified makes Text take its colour from the style, then from the local content
    // colour.
    Text(text = text, modifier = modifier, color = color, style = style)
}
