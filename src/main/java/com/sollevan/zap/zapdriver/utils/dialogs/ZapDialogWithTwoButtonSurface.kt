/*
 * Makes a two-button dialog usable as a plain value. The class implements the composable function
 * type, so a caller can build it once with all its settings, pass it around like a lambda, and
 * call it later inside composition. Each call draws ZapDialogTwoButtonOverlay on the rounded white
 * surface. The callbacks are handed over as references, so what happens on a click or a dismiss
 * depends only on that overlay.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Wraps ZapDialogTwoButtonOverlay in a white surface with 16dp rounded corners. Every constructor
 * argument is passed through unchanged, so a new body parameter must be added here too.
 */
class ZapDialogWithTwoButtonSurface(
    private val backgroundImage: Int,
    private val foregroundImage: Int,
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
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The overlay receives foregroundImage under its own parameter name forgraoundImage.
        Surface(
            shape = RoundedCornerShape(size = 16.dp),
            color = white,
            content = {
                ZapDialogTwoButtonOverlay(
                    backgroundImage = backgroundImage,
                    forgraoundImage = foregroundImage,
                    body = body,
                    color = color,
                    title = title,
                    onClickTwo = onClickTwo,
                    onDismiss = onDismiss,
                    onClickOne = onClickOne,
                    borderButton = borderButton,
                    textButtonTwo = textButtonTwo,
                    fontSize = fontSize,
                    textButtonOne = textButtonOne,
                ).Content()
            }
        )
    }


}
