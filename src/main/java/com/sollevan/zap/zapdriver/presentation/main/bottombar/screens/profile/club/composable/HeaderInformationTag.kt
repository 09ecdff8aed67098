/*
 * Draws a tappable, pill-shaped grey tag showing a title followed by a filled information icon,
 * and calls the given onClick when tapped. Title, icon and shared sizes come from the app's own
 * text, image and constants helpers.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.black_000000
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F0
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomText
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomImage
import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes

@Composable
fun HeaderInformationTag(title: String, onClick: () -> Unit) {
    // Modifier order matters here: background and border come before padding, so they fill the
    // padded pill, while clickable comes after padding, so only the inner text-and-icon area
    // responds to taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .background(grey_F0F0F0, ConstantSizes.shape_50)
            .border(
                ConstantSizes.borderWidth_1,
                grey_F0F0F0,
                shape = ConstantSizes.shape_50
            )
            .padding(
                horizontal = ConstantSizes.padding_12,
                vertical = ConstantSizes.padding_8
            )
            .clickable { onClick() }

    ) {
        ZapCustomText(
            text = title,
            color = black_000000,
            style = MaterialTheme.typography.labelSmall,
        )
        // Fixed gap between the title and the icon, reusing the horizontal padding size.
        Spacer(modifier = Modifier.width(ConstantSizes.padding_12))
        ZapCustomImage(image = R.drawable.ic_information_filled)
    }
}
