/*
 * Renders a BasicTextField whose decoration box draws one cell per expected digit and never places
 * the inner text field, so the raw text is never shown. Typed input is reduced to digits, capped
 * at cellsCount, and reported only when it differs from text. The caller must pass the new value
 * back in through text for the cells to change. Each cell takes the error, active, filled or empty
 * look, in that priority. An error response starts a shake that offsets the whole field sideways.
 */
package com.sollevan.zap.zapdriver.utils.otp

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntOffset
import com.sollevan.zap.zapdriver.utils.otp.configuration.OhTeePeeCellConfiguration
import com.sollevan.zap.zapdriver.utils.otp.configuration.OhTeePeeConfigurations
import com.sollevan.zap.zapdriver.utils.otp.configuration.OhTeePeeErrorAnimationConfig
import com.sollevan.zap.zapdriver.utils.otp.utils.requestFocusSafely
import kotlin.math.roundToInt

/**
 * A one-time-code field drawn as configurations.cellsCount cells, one digit each. onTextChanged
 * gets the digits typed so far and whether every cell is filled. With isErrorResponse the cells
 * take the error look and shake; on the login page the code is also cleared then, so it can be
 * typed again.
 */
@Composable
fun OhTeePeeInput(
    text: String,
    onTextChanged: (text: String, isValid: Boolean) -> Unit,
    configurations: OhTeePeeConfigurations,
    modifier: Modifier = Modifier,
    isErrorResponse: Boolean = false,
    enabled: Boolean = true,
    autoFocusByDefault: Boolean = true,
    isLoginPage: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.NumberPassword,
) {
    val cellsCount = configurations.cellsCount
    val focusRequester = remember { FocusRequester() }
    // Focus is tracked so that only a focused field highlights the cell where the next digit goes.
    var focused by remember { mutableStateOf(false) }
    // This is the horizontal offset in pixels applied through Modifier.offset; it rests at 0.
    val shake = remember { Animatable(0f) }

    // Keyed on Unit, so focus is requested only when the field first enters composition, not on
    // later recompositions.
    LaunchedEffect(Unit) {
        if (autoFocusByDefault) focusRequester.requestFocusSafely()
    }
    // The effect restarts each time isErrorResponse changes, and a new change cancels a shake that
    // is still running. Only a change to true does any work.
    LaunchedEffect(isErrorResponse) {
        if (!isErrorResponse) return@LaunchedEffect
        // The code is cleared through the caller so it can be typed again. Here text is the value
        // captured when the effect started.
        if (isLoginPage && text.isNotEmpty()) onTextChanged("", false)
        val animation = configurations.errorAnimationConfig
        if (animation is OhTeePeeErrorAnimationConfig.Shake) {
            // Each animateTo suspends until it finishes, so the steps run in order. For example,
            // repeat = 3 and translationXRange = 10 move the field to +10, -10, +10 and then back
            // to 0.
            repeat(animation.repeat) { step ->
                val direction = if (step % 2 == 0) 1 else -1
                shake.animateTo(direction * animation.translationXRange, animation.animationSpec)
            }
            shake.animateTo(0f, animation.animationSpec)
        }
    }

    // The selection is always set to the end of text, so the cursor cannot move into the middle
    // and edits happen only at the end. onValueChange drops non-digits and anything past
    // cellsCount. For example, with 6 cells, pasting "12a345678" reports "123456" with isValid
    // true.
    BasicTextField(
        value = TextFieldValue(text, TextRange(text.length)),
        onValueChange = { value ->
            val digits = value.text.filter { it.isDigit() }.take(cellsCount)
            if (digits != text) onTextChanged(digits, digits.length == cellsCount)
        },
        modifier = modifier
            .offset { IntOffset(shake.value.roundToInt(), 0) }
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused },
        enabled = enabled,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // These cells are all the user sees, because the inner text field is never placed.
                repeat(cellsCount) { index ->
                    val char = text.getOrNull(index)
                    // Error overrides every other state, so every cell takes the error look while
                    // isErrorResponse is true. The active cell is the one just after the last
                    // digit, so when all cells are filled none is active.
                    val config = when {
                        isErrorResponse -> configurations.errorCellConfig
                        focused && index == text.length -> configurations.activeCellConfig
                        char != null -> configurations.filledCellConfig
                        else -> configurations.emptyCellConfig
                    }
                    // An empty cell shows configurations.placeHolder in place of a digit.
                    OhTeePeeCell(char?.toString() ?: configurations.placeHolder, config, configurations.modifier)
                }
            }
        }
    )
}

@Composable
private fun OhTeePeeCell(value: String, config: OhTeePeeCellConfiguration, modifier: Modifier) {
    // Shadow, background and border all use config.shape, so they share one outline.
    // configurations.modifier is applied before them and is the same for every cell.
    Box(
        modifier = modifier
            .shadow(config.elevation, config.shape)
            .background(config.backgroundColor, config.shape)
            .border(config.borderWidth, config.borderColor, config.shape),
        contentAlignment = Alignment.Center
    ) {
        Text(text = value, style = config.textStyle)
    }
}
