/*
 * Exposes a shared do-nothing lambda of type () -> Unit as a placeholder action.
 */
package com.sollevan.zap.zapdriver.presentation.main

val EmptyDispatchAction = {}
