/*
 * Lays out the body of a one-button dialog: an overlapping image pair on top, an 8 dp gap, then
 * DialogBodyContent, which receives every remaining parameter unchanged. The gps flag picks the
 * foreground image's size and padding and is also passed on to DialogBodyContent. Only the text
 * section is right-to-left with system font scaling turned off, while the images keep the
 * inherited direction.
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
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage

/**
 * تصاویر بالا + OneButtonDetails پایین (راست‌به‌چپ، بدون مقیاس فونت سیستم)
 */
@Composable
internal fun OneButtonContent(
    gps: Boolean,
    backgroundImage: Int,
    forgraoundImage: Int,
    body: String,
    titleColor: Color,
    title: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    color: Color,
    borderButton: Color,
    textButtonOne: String,
    textColorBtn: Color,
) {
    Box(
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With gps true the foreground is 85.4 by 120 dp with 40 dp start, 50 dp end and 10 dp
            // bottom padding; otherwise it is 118.4 by 140 dp with 40 dp on both sides and no
            // bottom padding.
            if (gps) {
                ComposableOverLappingImage(
                    backgroundImage, forgraoundImage,
                    modifierForgroundImage = Modifier
                        .padding(start = 40.dp, top = 0.dp, end = 50.dp, bottom = 10.dp)
                        .width(85.4.dp)
                        .height(120.dp)
                )
            } else {
                ComposableOverLappingImage(
                    backgroundImage, forgraoundImage,
                    modifierForgroundImage = Modifier
                        .padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 0.dp)
                        .width(118.4.dp)
                        .height(140.dp)
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Keeping the current density but forcing fontScale to 1 makes sp text render at its
            // nominal size whatever the user's font-size setting, while dp sizes are unaffected.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                LocalDensity provides Density(
                    LocalDensity.current.density,
                    1f
                )
            ) {
                // Arguments are positional, so their order must match DialogBodyContent's
                // parameters; several share a type, so a swap would still compile.
                DialogBodyContent(
                    gps, body, titleColor, title, onClick, onDismiss,
                    color, borderButton, textButtonOne, textColorBtn
                )
            }
        }
    }
}
