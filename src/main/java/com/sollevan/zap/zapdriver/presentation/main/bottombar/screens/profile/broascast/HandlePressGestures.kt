/*
 * Waits for a first touch, consumes it and reports its position to onPressStart, then consumes
 * every later pointer event until no pointer is still pressed. If the long-press timeout passes
 * while pointers are held, onLongPress fires once with the first change's position. On release at
 * most one end callback runs: onLongPressEnd if the long press fired, otherwise onPressEnd.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

suspend fun AwaitPointerEventScope.handlePressGestures(
    onPressStart: ((Offset) -> Unit)?,
    onLongPress: ((Offset) -> Unit)?,
    onLongPressEnd: (() -> Unit)?,
    onPressEnd: (() -> Unit)?
) {
    val down = awaitFirstDown()
    down.consume()
    val pressStartTime = System.currentTimeMillis()

    onPressStart?.invoke(down.position)
    // Without an onLongPress handler, the timeout is so large that elapsed time never reaches it.
    val longPressTimeout =
        onLongPress?.let {
            viewConfiguration.longPressTimeoutMillis
        }
            ?: (Long.MAX_VALUE / 2)
    // consume every event until all pointers are released
    var longPressed = false

    var currentEvent = awaitPointerEvent()
    while (true) {
        // The timeout is only checked when a pointer event arrives, and longPressed stops a second
        // call.
        if (!longPressed &&
            System.currentTimeMillis() - pressStartTime >= longPressTimeout
        ) {
            longPressed = true
            onLongPress?.invoke(currentEvent.changes.first().position)
        }

        currentEvent.changes.forEach {
            it.consume()
        }

        if (currentEvent.changes.any { it.pressed }) {
            currentEvent = awaitPointerEvent()
        } else {
            break
        }
    }

    if (longPressed) {
        onLongPressEnd?.invoke()
    } else {
        onPressEnd?.invoke()
    }
}
