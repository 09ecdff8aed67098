/*
 * Draws a full-width, 48dp-high Material 3 button with one line of titleMedium text inside a 1dp
 * border; the container and border default to the theme's blue and the text to white, so callers
 * need pass only onClick.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Passing any modifier replaces the default full width and 48dp height, so callers must size the
 * button themselves.
 */
@Composable
fun ZapCustomButton(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .height(48.dp),
    text: String = "تنظیمات دسترسی",
    textColor: Color = white,
    onClick: () -> Unit,
    color: Color = blue_2F52E0,
    borderColor: Color = blue_2F52E0
) {
    // RoundedCornerShape(15) is a percentage of the shorter side, so the default 48dp height gives
    // corners of about 7.2dp.
    Button(
        onClick = { onClick() }, modifier = modifier, shape = RoundedCornerShape(15),
        colors = ButtonDefaults.buttonColors(containerColor = color),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Text(text = text, color = textColor, style = MaterialTheme.typography.titleMedium)
    }
}
