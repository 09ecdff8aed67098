/*
 * Draws a short label as green text inside a pill-shaped green outline. An outer Row supplies the
 * border and centring, and the Text inside it supplies the padding and type style.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.green_00A82D

@Composable
fun ZapCustomTextTag(
    title: String
) {
    // Compose caps corner size at half the shorter side, so a 50.dp radius turns the outline into
    // a pill for any label up to 100.dp tall.
    Row(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = green_00A82D,
                shape = RoundedCornerShape(50.dp)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The padding sits on the Text, inside the border, which leaves 8.dp of space at each side
        // and 2.dp above and below the title.
        Text(
            text = title,
            modifier = Modifier.padding(8.dp, 2.dp, 8.dp, 2.dp),
            color = green_00A82D,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
