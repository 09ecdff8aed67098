/*
 * Wraps Material3's Divider so callers get the app's light grey line by default but can still
 * override modifier, thickness and colour.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F0

@Composable
fun ZapDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 0.dp,
    color: Color = grey_F0F0F0,
) {
    // The default 0.dp thickness is passed through as is, and Divider draws that as a one-pixel
    // hairline.
    Divider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )

}
