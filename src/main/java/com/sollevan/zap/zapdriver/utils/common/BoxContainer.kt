/*
 * Draws a 50 dp high bar filled with bgColor, showing title in the theme's headlineSmall style and
 * textColor. When icon is non-zero, a grey icon, a short vertical divider and 8 dp gaps come
 * before the title.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey4

@Composable
fun BoxContainer(title: String, bgColor: Color, textColor: Color, icon: Int) {

    Box(
        modifier = Modifier
            .height(50.dp)
            .background(color = bgColor)
            .padding(horizontal = 8.dp, vertical = 2.dp)
    ) {
        // The Row has no size of its own, so it wraps its content. CenterVertically lines the
        // icon, divider and text up on a common centre line.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Zero means no icon, since painterResource needs a real resource id. The icon, both
            // spacers and the divider are skipped together, so the title starts at the left
            // padding.
            if (icon != 0) {
                Icon(
                    painter = painterResource(id = icon), contentDescription = "", tint = grey2
                )

                Spacer(modifier = Modifier.width(8.dp))

                // A 1.5 dp by 12 dp line in grey4 separates the icon from the title.
                Divider(
                    modifier = Modifier
                        .width(1.5.dp)
                        .height(12.dp), color = grey4
                )
                Spacer(modifier = Modifier.width(8.dp))
            }

            Text(
                text = title,
                style = MaterialTheme.typography.headlineSmall,
                color = textColor
            )
        }

    }

}
