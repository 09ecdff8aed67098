package com.sollevan.zap.zapdriver.utils.dialogs

/**
 * Takes a dismiss callback and returns a new lambda that only invokes it.
 */
val DismissAction = { onDismiss : () -> Unit ->

    {
        onDismiss()
    }
}
