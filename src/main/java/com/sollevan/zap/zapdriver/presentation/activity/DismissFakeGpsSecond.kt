/*
 * Callback that resets infoFakeGPS to false, the same effect as DismissFakeGpsFirst.
 */
package com.sollevan.zap.zapdriver.presentation.activity

internal object DismissFakeGpsSecond : () -> Unit {
    override fun invoke() {
        infoFakeGPS.value = false
    }

}
