/*
 * No-argument callback object that resets infoDialogGPS to false when invoked.
 */
package com.sollevan.zap.zapdriver.presentation.activity

internal object DismissDialogGpsAction : () -> Unit {
    override fun invoke() {
        infoDialogGPS.value = false
    }

}
