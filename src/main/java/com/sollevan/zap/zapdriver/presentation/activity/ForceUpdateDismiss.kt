/*
 * Callback that sets isForceUpdate, imported from the login package, to false.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import com.sollevan.zap.zapdriver.presentation.login.login.isForceUpdate

internal object ForceUpdateDismiss : () -> Unit {
    override fun invoke() {
        isForceUpdate.value = false
    }

}
