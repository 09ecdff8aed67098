/*
 * Reports whether the device can offer biometric authentication by asking the androidx
 * BiometricManager with a mask chosen by SDK level, then mapping its result code to a Boolean.
 */
package com.sollevan.zap.zapdriver.utils.biometric

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager

object Utilities {
    fun isBiometricHardWareAvailable(con: Context): Boolean {
        val biometricManager = BiometricManager.from(con)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // only these result codes count as available hardware
            when (biometricManager.canAuthenticate(32783)) {
                -2 -> true
                15 -> true
                0 -> true
                else -> false
            }
        } else {
            // Before Android R, only result code 0 counts as available, and every other code gives
            // false.
            when (biometricManager.canAuthenticate(255)) {
                0 -> true
                else -> false
            }
        }
    }
}
