package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.ui.theme.fonts
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Shows textValue as one span of 14sp W500 text in fonts and colorText. The background comes before padding
 * in the chain, so its effect also covers the 16dp by 2dp padded area.
 */
@Composable
fun TextColoringWidget(textValue: String, colorText: Color, colorBackgroundText: Color) { Text(
    text = buildAnnotatedString {
        // Add style
        withStyle(
            style = SpanStyle(
                color = colorText,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,

                fontFamily = fonts
            )
        ) { append(textValue) }
    }, modifier = Modifier.background(colorBackgroundText, RoundedCornerShape(50))
        .padding(
            horizontal = 16.dp, vertical = 2.dp
        )
    )
}

/**
 * Same as TextColoringWidget but with W900 weight and 12dp horizontal padding. Shared values such
 * as the 14sp size must be changed in both.
 */
@Composable
fun TextColoringWidgetTitle(textValue: String, colorText: Color, colorBackgroundText: Color) { Text(
    text = buildAnnotatedString {
        // Add style
        withStyle(
            style = SpanStyle(
                color = colorText,
                fontSize = 14.sp,
                fontWeight = FontWeight.W900,

                fontFamily = fonts
            )
        ) { append(textValue) }
    }, modifier = Modifier.background(colorBackgroundText, RoundedCornerShape(50))
        .padding(
            horizontal = 12.dp, vertical = 2.dp
        )
    )
}
