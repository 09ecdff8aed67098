/*
 * An empty click callback, so clickable can be used without running any action.
 */
package com.sollevan.zap.zapdriver.utils.common

internal object NoOpClick : () -> Unit {
    override fun invoke() { /* do nothing */ }
}
