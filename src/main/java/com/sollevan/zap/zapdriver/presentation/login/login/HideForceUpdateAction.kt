/*
 * A callback that clears the shared isForceUpdate flag.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

object HideForceUpdateAction : () -> Unit {
    override fun invoke() {
        isForceUpdate.value = false
    }
}
