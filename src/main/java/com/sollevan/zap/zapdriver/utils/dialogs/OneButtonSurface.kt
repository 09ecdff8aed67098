/*
 * Wraps OneButtonContent in a white Surface with 16 dp rounded corners and passes all twelve
 * parameters through positionally in the same order, adding no logic of its own.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * محتوایی که داخل Dialog رندر می‌شود: Surface شیت با بک‌گراند سفید
 */
@Composable
internal fun OneButtonSurface(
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
    // The Surface clips to its shape, so the images and text inside OneButtonContent are drawn
    // within the 16 dp corners.
    Surface(
        shape = RoundedCornerShape(16.dp),
        color = white
    ) {
        OneButtonContent(
            gps, backgroundImage, forgraoundImage, body, titleColor, title,
            onClick, onDismiss, color, borderButton, textButtonOne, textColorBtn
        )
    }
}
