/*
 * Holds the look of one OTP cell as an immutable value. withDefaults lets callers name only what
 * differs: withDefaults(borderWidth = 2.dp) still gets 8 dp rounded corners, a white fill, a black
 * border, zero elevation and a default TextStyle.
 */
package com.sollevan.zap.zapdriver.utils.otp.configuration

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Look of one OTP cell: its shape, fill, border and the style of its character.
 */
data class OhTeePeeCellConfiguration(
    val shape: Shape,
    val backgroundColor: Color,
    val borderColor: Color,
    val borderWidth: Dp,
    val elevation: Dp,
    val textStyle: TextStyle,
) {
    companion object {
        fun withDefaults(
            shape: Shape = RoundedCornerShape(8.dp),
            backgroundColor: Color = Color.White,
            borderColor: Color = Color.Black,
            borderWidth: Dp = 1.dp,
            elevation: Dp = 0.dp,
            textStyle: TextStyle = TextStyle(),
        ) = OhTeePeeCellConfiguration(shape, backgroundColor, borderColor, borderWidth, elevation, textStyle)
    }
}
