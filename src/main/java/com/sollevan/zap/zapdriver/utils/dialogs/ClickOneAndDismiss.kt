/*
 * Builds a handler that, each time it is invoked, runs onClickOne and then onDismiss, in that
 * order.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

internal fun clickOneAndDismiss(onClickOne: () -> Unit, onDismiss: () -> Unit): () -> Unit = {
    onClickOne()
    onDismiss()
}
