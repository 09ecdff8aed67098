/*
 * Two overloads draw a drawable resource id through painterResource: the first requires a
 * ColorFilter for tinting, the second draws the image untinted.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun ZapCustomImage(
    image: Int,
    description: String? = null,
    modifier: Modifier = Modifier,
    colorFilter: ColorFilter
) {
    Image(
        painter = painterResource(image),
        contentDescription = description,
        modifier = modifier,
        colorFilter = colorFilter
    )
}

@Composable
fun ZapCustomImage(
    image: Int,
    description: String? = null,
    modifier: Modifier = Modifier
) {
    // With no colorFilter passed, Image applies no tint.
    Image(
        painter = painterResource(image),
        contentDescription = description,
        modifier = modifier,
    )
}
