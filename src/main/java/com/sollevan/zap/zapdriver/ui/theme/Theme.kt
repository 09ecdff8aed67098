/*
 * Picks the app's Material 3 color scheme, fonts, shapes and typography, applies them to composed
 * content and tints the status bar. ZapDriverTheme chooses between wallpaper-based dynamic colors
 * and the two fixed schemes below. It pushes that choice to the Activity window in a SideEffect,
 * then wraps the content in MaterialTheme with these shapes and the shared Typography.
 */
package com.sollevan.zap.zapdriver.ui.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import androidx.core.view.WindowCompat

/**
 * Corner radii shrink as component size grows: small 10dp, medium 8dp, large 4dp.
 */
val shapes = Shapes(
    small = RoundedCornerShape(10.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(4.dp)
)

private val DarkColorScheme = darkColorScheme(
    primary = orange1,
    secondary = orange2,
    tertiary = orange0,
)

private val LightColorScheme = lightColorScheme(
    primary = grey_btn,
    secondary = orange2,
    tertiary = orange0,
)

/**
 * Weight-keyed family used by every Typography style; two files are registered for
 * FontWeight.Normal, and the medium file also serves W800.
 */
val fonts = FontFamily(
    Font(R.font.iransans, FontWeight.Normal),
    Font(R.font.iransans_bold, FontWeight.Bold),
    Font(R.font.iransans_light, FontWeight.Light),
    Font(R.font.iransans_ultralight, FontWeight.ExtraLight),
    Font(R.font.iransans_medium, FontWeight.Medium),
    Font(R.font.iransans_medium, FontWeight.W800),
    Font(R.font.iransansnum_light, FontWeight.Normal)
)

@Composable
fun ZapDriverTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // Dynamic schemes need API 31 (S); below it, or with dynamicColor false, the fixed dark or
        // light scheme is used.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }
    val view = LocalView.current
    // Skipped in layout previews; at runtime the view's context must itself be an Activity, or the
    // cast throws.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.primary.toArgb()
            // Runs after each successful composition; true requests dark status-bar icons, so they
            // are dark only when darkTheme is true.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = darkTheme
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        shapes = shapes,
        typography = Typography,
        content = content
    )
}
