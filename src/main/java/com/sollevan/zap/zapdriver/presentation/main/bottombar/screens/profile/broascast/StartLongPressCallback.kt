/*
 * A press-start handler that sets the shared duration to 3000 ms, turns the gesture color yellow,
 * raises the start flag and shows a short toast.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

class StartLongPressCallback(
    private val context: Context,
    private val durationMillisState : MutableState<Int>,
    private val gestureColorState : MutableState<Color>,
    private val startState : MutableState<Boolean>,
) : (Offset) -> Unit {
    override operator fun invoke(position: Offset) {
        // Fixed here, unlike StartPressCallback, which takes its duration from the constructor.
        durationMillisState.value = 3000
        gestureColorState.value = Color.Yellow
        startState.value = true
        Toast.makeText(context, "Press Start", Toast.LENGTH_SHORT).show()
    }
}
