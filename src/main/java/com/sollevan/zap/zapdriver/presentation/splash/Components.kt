/*
 * Draws three circular dots in a row whose scales pulse one after another in an endless loop.
 * DotsPulsing creates one infinite transition and derives each dot's scale from it through
 * animateScaleWithDelay, offset by zero, one and two delay units. Dot renders one circle at the
 * scale it is given.
 */
package com.sollevan.zap.zapdriver.presentation.splash

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.ZapDriverTheme

/**
 * Milliseconds per animation step; one full pulse cycle lasts four units, 4000 ms.
 */
val delayUnit: Int = 1000
@Composable
fun DotsPulsing(
    color: Color,
    alhpaDot: Float = 1f,
    dotSize: Dp = 10.dp
) {

    // All three scale animations read this one transition, so their offsets stay aligned on every
    // repeat.
    val infiniteTransition = rememberInfiniteTransition()

    val firstDotScale by animateScaleWithDelay(infiniteTransition, 0)
    // Example: this dot stays at scale 0 until 1000 ms, grows to 1 at 2000 ms and shrinks to 0 at
    // 3000 ms. The third dot does the same 1000 ms later and reaches 0 exactly at the 4000 ms
    // cycle end.
    val secondDotScale by animateScaleWithDelay(infiniteTransition, delayUnit)
    val thirdDotScale by animateScaleWithDelay(infiniteTransition, delayUnit * 2)

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Dot(dotSize, color, alhpaDot, firstDotScale)
        Spacer(modifier = Modifier.width(2.dp))
        Dot(dotSize, color, alhpaDot, secondDotScale)
        Spacer(modifier = Modifier.width(2.dp))
        Dot(dotSize, color, alhpaDot, thirdDotScale)
    }
}

@Preview(showBackground = true)
@Composable
fun DotsPulsingP() {
    ZapDriverTheme {
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        }
    }
}

@Composable
private fun Dot(size: Dp, color: Color, alpha: Float, scale: Float) {
    // Scale changes only the drawn circle, not the laid-out size, so the row keeps its width while
    // dots pulse, and a dot at scale 0 leaves a blank gap.
    Spacer(
        modifier = Modifier
            .size(size)
            .scale(scale)
            .background(
                shape = CircleShape,
                color = color,
            )
            .alpha(alpha)
    )
}

// Pulses from 0 to 1 and back, shifted by the given delay within a 4-unit cycle.
@Composable
private fun animateScaleWithDelay(infiniteTransition: InfiniteTransition, delay: Int) =
    infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(animation = keyframes {
            durationMillis = delayUnit * 4
            // The value holds at 0 before the delay and after the last keyframe, so each dot
            // pulses for two of the four units.
            0f at delay with LinearEasing
            1f at delayUnit + delay with LinearEasing
            0f at delayUnit * 2 + delay
        })
    )
