/*
 * Lays out a two-button dialog: an overlapping pair of images above the text and buttons drawn by
 * ZapDialogTwoButtonContent. The class only holds its constructor arguments. On each composition
 * it passes the two image values to ComposableOverLappingImage and all other arguments unchanged
 * to a new ZapDialogTwoButtonContent. That content is composed right-to-left with user font
 * scaling removed, so button order and text sizes ignore device settings.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage

/**
 * backgroundImage and forgraoundImage are used only as the back and front images of
 * ComposableOverLappingImage. The other ten values are just relayed to the content.
 */
internal class ZapDialogTwoButtonOverlay(
    private val backgroundImage: Int,
    private val forgraoundImage: Int,
    private val body: String,
    private val color: Color,
    private val title: String,
    private val onClickTwo: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onClickOne: () -> Unit,
    private val borderButton: Color,
    private val textButtonTwo: String,
    private val fontSize: TextUnit,
    private val textButtonOne: String,
) {
    @Composable
    fun Content() {
        // The Box centers the column and keeps 24dp on each side and 16dp above and below. The
        // dialog therefore ends up 48dp narrower and 32dp shorter than the space the Box is given.
        Box(
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The content's Content() emits its text block, a spacer and the button row as
            // separate siblings. This Column is what stacks them under the image.
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the front image gets a modifier. Padding comes before size, so it takes 37
                // + 140.4 + 29 = 206.4dp of width and 20.9 + 130 + 2.6 = 153.5dp of height.
                ComposableOverLappingImage(
                    backImage = backgroundImage,
                    forgroundImage = forgraoundImage,
                    modifierForgroundImage = Modifier
                        .padding(start = 37.dp, top = 20.9.dp, end = 29.dp, bottom = 2.6.dp)
                        .width(140.4.dp)
                        .height(130.dp)
                )
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                // Right-to-left layout with the font scale pinned to 1
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl,
                    LocalDensity provides Density(
                        density = LocalDensity.current.density,
                        fontScale = 1f,
                    ),
                ) {
                    // Density keeps the current pixel density, so only sp sizes are affected. With
                    // fontScale 1, a 14.sp label renders at 14dp even when the user has chosen
                    // larger text. Rtl also makes the button row start from the right.
                    ZapDialogTwoButtonContent(
                        body = body,
                        color = color,
                        title = title,
                        onClickTwo = onClickTwo,
                        onDismiss = onDismiss,
                        onClickOne = onClickOne,
                        borderButton = borderButton,
                        textButtonTwo = textButtonTwo,
                        fontSize = fontSize,
                        textButtonOne = textButtonOne
                    ).Content()
                }
            }
        }
    }
}
