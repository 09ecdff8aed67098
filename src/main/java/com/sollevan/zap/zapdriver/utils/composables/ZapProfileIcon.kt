/*
 * Draws a profile avatar as a 54 dp box filled with the given color and clipped to
 * ConstantSizes.shape_100, with a 50 dp placeholder image centered in it and clipped to the same
 * shape, so the fill shows as a 2 dp border (54 − 50 = 4, split over two sides).
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes

@Composable
@Preview
fun ZapProfileIcon(
    color : Color = Color.Unspecified
) {
    // The fill uses the same shape as the later clip, so its outline matches the cropped image.
    Box(
        modifier = Modifier
            .size(54.dp)
            .background(color, shape = ConstantSizes.shape_100)
            .clip(ConstantSizes.shape_100),
        contentAlignment = Alignment.Center
    ){
        Image(
            painter = painterResource(R.drawable.profile_placeholder),
            contentDescription = "",
            modifier = Modifier
                .size(50.dp)
                .clip(ConstantSizes.shape_100)
        )
    }
}
