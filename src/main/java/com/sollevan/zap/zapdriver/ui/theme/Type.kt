/*
 * Defines the app-wide Material 3 Typography that ZapDriverTheme installs, with every style
 * drawing on the shared fonts family so that each weight selects among its registered files.
 */
package com.sollevan.zap.zapdriver.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

/**
 * Styles set to TextDirection.Rtl always lay out right to left, while ContentOrRtl follows the
 * text's own direction and falls back to right to left. labelSmall, labelMedium, bodySmall,
 * displayMedium and displaySmall leave direction unspecified. Sizes run from 8sp (titleSmall) to
 * 20sp (titleLarge, headlineLarge). Only bodyMedium, titleLarge, headlineMedium and headlineLarge
 * fix a color.
 */
val Typography = Typography(
    labelSmall = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Normal, fontSize = 12.sp),
    labelMedium = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Medium, fontSize = 14.sp),
    labelLarge = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 16.sp, textDirection = TextDirection.Rtl),
    bodySmall = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 14.sp),

    bodyMedium = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 18.sp, color = grey1, textDirection = TextDirection.ContentOrRtl),

    titleMedium = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Medium, fontSize = 14.sp, textDirection = TextDirection.Rtl),
    titleLarge = TextStyle(fontFamily = fonts, fontWeight = FontWeight.W800, fontSize = 20.sp, color = grey3, textDirection = TextDirection.Rtl),
    titleSmall = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Bold, fontSize = 8.sp, textDirection = TextDirection.ContentOrRtl),

    headlineMedium = TextStyle(fontFamily = fonts, fontWeight = FontWeight.W600, fontSize = 16.sp, color = grey2, textDirection = TextDirection.ContentOrRtl),
    headlineLarge = TextStyle(fontFamily = fonts, fontWeight = FontWeight.W800, fontSize = 20.sp, color = grey3, textDirection = TextDirection.Rtl),
    headlineSmall = TextStyle(fontFamily = fonts, fontWeight = FontWeight.W700, fontSize = 14.sp, textDirection = TextDirection.ContentOrRtl),

    displayMedium = TextStyle(fontFamily = fonts, fontWeight = FontWeight.W700, fontSize = 14.sp),
    displaySmall = TextStyle(fontFamily = fonts, fontWeight = FontWeight.Normal, fontSize = 12.sp)

)
