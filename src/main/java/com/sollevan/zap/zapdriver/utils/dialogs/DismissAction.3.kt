package com.sollevan.zap.zapdriver.utils.dialogs

/**
 * Each call wraps onDismiss in a new lambda instance.
 */
internal fun dismissAction(onDismiss: () -> Unit): () -> Unit = { onDismiss() }
