/*
 * Composable countdowns that start from a count of seconds, tick down once a second and show the
 * count as HH:MM:SS. customTimer saves its count across recreation and turns red below zero.
 * customTimerWaiting keeps its count only while it stays in the composition and styles itself by
 * the FromEnum caller type. For FROM_WAITING it also counts down the generatedTime slot at index
 * and stops once both counts reach zero. Both force left-to-right layout so the sign and digits
 * keep their order, and two helpers emit fixed spacers.
 */
package com.sollevan.zap.zapdriver.utils

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.activity.isCallingInfo
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.generatedTime
import com.sollevan.zap.zapdriver.ui.theme.blue_00B0FF
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.red_E2394D
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.common.FromEnum
import kotlinx.coroutines.delay
import kotlin.math.abs

@Composable
fun customTimer(time2: Int) {
    val timeToShow = rememberSaveable { mutableStateOf("") }
    // The count is saved, so it survives recreation. time2 is read only when no saved value
    // exists, so a later, different time2 is ignored.
    val time = rememberSaveable { mutableIntStateOf(time2) }
    // Recomputed from the count on every recomposition. The writes inside the effect only change
    // the captured local; the display uses the value computed here.
    var isNeg = false
    if (time.value < 0) {
        isNeg = true
    }
    // Keyed on the count, so each decrement relaunches this effect. The old loop is cancelled
    // after its write, and the new one reformats at once and then waits another second.
    LaunchedEffect(time.value) {
        // 3725 seconds formats as 01:02:05. The magnitude is formatted, so -65 formats as
        // 00:01:05 and the sign is added when shown.
        timeToShow.value = String.format(
            "%02d:%02d:%02d",
            abs(time.value) / 3600, (abs(time.value) % 3600) / 60, abs(time.value) % 60
        )
        while (true) {
            delay(1000)
            time.value -= 1
            if (time.value < 0) {
                isNeg = true
            }
            timeToShow.value =
                String.format(
                    "%02d:%02d:%02d",
                    abs(time.value) / 3600,
                    (abs(time.value) % 3600) / 60,
                    abs(time.value) % 60
                )
        }
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // timeToShow never holds a minus sign because only magnitudes are formatted, so the sign
        // comes only from isNeg. For example, -65 shows as -00:01:05 in red.
        return@CompositionLocalProvider Text(
            text = if (isNeg) "-" + timeToShow.value.replace("-", "") else timeToShow.value.replace(
                "-",
                ""
            ),
            color = if (isNeg) red1 else cblack, textAlign = TextAlign.End,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts,
                textDirection = TextDirection.Ltr
            )
        )

    }
}

@Composable
fun customTimerWaiting(time2: Int, type: FromEnum, index: Int = 0) {
    val timeToShow = remember { mutableStateOf("") }
    val time = remember { mutableIntStateOf(time2) }
    val isNeg: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }

    // Runs once while the composable stays composed. It decrements before its first delay, so
    // time2 = 60 shows 00:00:59 at once, and the text is empty only until this first step.
    LaunchedEffect(Unit) {
        while (true) {
            // Any exception in a step is dropped and the loop keeps ticking. delay sits outside
            // the try, so cancellation still ends the loop.
            try {
                time.value -= 1
                timeToShow.value =
                    String.format(
                        "%02d:%02d:%02d",
                        abs(time.value) / 3600,
                        (abs(time.value) % 3600) / 60,
                        abs(time.value) % 60
                    )
                if (time.value < 0) {
                    // Never reset, so the negative styling stays once the count has passed zero.
                    isNeg.value = true
                }
                if (type == FromEnum.FROM_WAITING) {
                    // The generatedTime slot for index counts down alongside the local count. The
                    // loop ends only when both are at or below zero, after which the display stops
                    // changing.
                    generatedTime[index] -= 1
                    if (generatedTime[index] <= 0 && time.value <= 0) {
                        isCallingInfo.value
                        break
                    }
                }

            } catch (_: Exception) {

            }
            delay(1000)
        }
    }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (type == FromEnum.FROM_MAIN) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_time),
                    contentDescription = "",
                    modifier = Modifier.size(17.dp),
                    tint = if (isNeg.value) red_E2394D else orange2
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Waiting timers go blank once negative, while other types show the sign. The colour
            // is blue for waiting, grey for details and black otherwise.
            Text(
                text = if (type == FromEnum.FROM_WAITING && isNeg.value) "" else {
                    if (isNeg.value) "-" + timeToShow.value.replace(
                        "-",
                        ""
                    ) else timeToShow.value.replace(
                        "-", ""
                    )
                },
                modifier = Modifier.padding(horizontal = if (type == FromEnum.FROM_WAITING) 8.dp else 0.dp),
                color = if (type == FromEnum.FROM_WAITING) blue_00B0FF else if (type == FromEnum.FROM_DETAILS) grey5 else cblack,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Modifier.size sets both width and height, so this spacer is square.
 */
@Composable
fun setSpaceH(size: Dp) {
    return Spacer(modifier = Modifier.size(size))
}

/**
 * Only the width is set, giving a horizontal gap.
 */
@Composable
fun setSpaceV(size: Dp) {
    return Spacer(modifier = Modifier.width(size))
}
