/*
 * Stacks two drawable resources in a Box, with the foreground drawn over the back image and tinted
 * blue_2F52E0. The back image is 209.4 by 149.5 dp unless overridden. Both are aligned to the
 * bottom centre, so a smaller foreground sits over the back image's lower middle.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0

@Composable
fun ComposableOverLappingImage(
    backImage: Int,
    forgroundImage: Int,
    modifierForgroundImage: Modifier,
    modifierBackImage: Modifier = Modifier
        .width((209.4).dp)
        .height((149.5).dp)
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        Image(
            painter = painterResource(id = backImage),
            contentDescription = "",
            modifier = modifierBackImage
        )
        // Drawn second, so it paints over the back image; the tint recolours its visible pixels.
        Image(
            painter = painterResource(id = forgroundImage),
            contentDescription = "",
            modifier = modifierForgroundImage,
            colorFilter = ColorFilter.tint(blue_2F52E0)
        )
    }
}
