/*
 * Wraps a dismiss callback as a function value, through either a class or a lambda.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

class DismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {


    override fun invoke() {
        onDismiss()
    }
}

internal fun dismissAction(onDismiss: () -> Unit): () -> Unit = { onDismiss() }
