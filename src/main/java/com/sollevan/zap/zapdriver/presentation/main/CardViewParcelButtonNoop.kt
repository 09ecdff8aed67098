/*
 * A shared callback that does nothing, for buttons that need a handler but have no action.
 */
package com.sollevan.zap.zapdriver.presentation.main

object CardViewParcelButtonNoop : () -> Unit {
    override fun invoke() { /* noop */
    }
}
