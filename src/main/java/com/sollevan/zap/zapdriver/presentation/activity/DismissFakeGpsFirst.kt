/*
 * Callback that resets infoFakeGPS to false, the same effect as DismissFakeGpsSecond.
 */
package com.sollevan.zap.zapdriver.presentation.activity

internal object DismissFakeGpsFirst : () -> Unit {
    override fun invoke() {
        infoFakeGPS.value = false
    }

}
