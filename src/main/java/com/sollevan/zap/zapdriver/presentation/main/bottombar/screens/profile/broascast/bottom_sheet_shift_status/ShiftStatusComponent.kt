/*
 * Holds small styled text chips and a hold-to-confirm button for the shift sheet. The button keeps
 * three remembered states: a start flag, a tween duration and a target progress.
 * animateFloatAsState moves the shown progress linearly toward the target. A press calls
 * PressStartCallback with 1500 and the duration and start states. While start is true, an effect
 * sets the target to 1f. When the animation finishes at 1f, the action chosen by
 * Constants.isSelectedByHimSelf runs.
 */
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
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants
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
 * This is the title variant of TextColoringWidget, with a heavier W900 weight and 12dp of
 * horizontal padding instead of 16dp.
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

/**
 * Hold-to-confirm action of the shift sheet: the bar fills while the finger stays down and the
 * action runs once it is full. Releasing early lets the bar run back to empty. The shift the
 * driver chose himself is cancelled (onPressClear); a free shift is taken (onPressEditShift).
 */
@Composable
fun pressCallbacksSelectionShift(
    onPressEditShift: () -> Unit,
    onPressClear: () -> Unit,
    containerColor: Color,
    textStyle: TextStyle,
    widthFraction: Float,
) {
    // While this is true, the LaunchedEffect below is part of the composition. Setting it back to
    // false removes that effect.
    val start = remember { mutableStateOf(false) }
    // Starts at 0, so a change of target before the duration is set reaches its value with no
    // visible motion.
    val durationMillis = remember { mutableStateOf(0) }
    // This is the target the shown progress animates toward, either 0f or 1f.
    val currentProgress = remember { mutableFloatStateOf(0f) }
    // The tween is rebuilt from durationMillis on every composition, so a new duration applies to
    // the next change of target.
    val currentPercentage = animateFloatAsState(
        targetValue = currentProgress.floatValue,
        animationSpec = tween(durationMillis = durationMillis.value, easing = LinearEasing),
        label = "progress",
        finishedListener = {
            if (it == 1f) {
                // Clearing start takes the LaunchedEffect out of the composition. The next time
                // start turns true, a fresh effect enters and sets the target again.
                start.value = false
                // The listener only acts at exactly 1f, so a bar that runs back to 0f after an
                // early release runs no action.
                if (Constants.isSelectedByHimSelf) onPressClear() else onPressEditShift()
            }
        }
    )
    if (start.value) {
        // Keyed on Unit, the effect runs once each time it enters the composition, not on every
        // recomposition while start stays true.
        LaunchedEffect(Unit) {
            currentProgress.floatValue = 1f
        }
    }

    // The trackColor is transparent, so this half-alpha background of containerColor acts as the
    // visible empty track behind the fill.
    Box(
        Modifier
            .fillMaxWidth(widthFraction)
            .height(46.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(containerColor.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // The progress lambda reads the animated value, so the drawn fill follows the animation
        // frame by frame.
        LinearProgressIndicator(
            progress = { currentPercentage.value },
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .pointerInput(Unit) {
                    // onPress suspends until the pointer is released or the gesture is cancelled.
                    // tryAwaitRelease returns true only on a release.
                    detectTapGestures(
                        onPress = { offset ->
                            PressStartCallback(1500, durationMillis, start)(offset)
                            if (tryAwaitRelease()) {
                                // On release, the animated value and the target are passed
                                // together before start is cleared.
                                ProgressSyncCallback(currentPercentage, currentProgress)()
                                start.value = false
                            } else {
                                // A cancelled press takes this path instead of the release path.
                                ProgressResetCallback(start, currentProgress)()
                            }
                        },
                        onTap = EmptyOffsetCallback
                    )
                },
            color = containerColor,
            trackColor = Color.Transparent,
        )
        // The label sits above the progress bar in the centred Box.
        Text(
            text = when {
                // This flag is checked first, so it wins when both flags are true. It matches the
                // action picked in finishedListener.
                Constants.isSelectedByHimSelf -> "لغو شیفت"
                Constants.isSelected -> "متوجه شدم"
                else -> "انتخاب شیفت"
            },
            color = white,
            style = textStyle
        )
    }
}
