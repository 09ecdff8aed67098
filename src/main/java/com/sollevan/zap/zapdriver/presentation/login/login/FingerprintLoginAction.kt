/*
 * Handles a fingerprint login tap. When both the phone number and the password are filled and a
 * fingerprint service is present, it raises showOffStatusDialog before calling requestTouch.
 * Otherwise it sets one of two error flags.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.base.ZapApp

class FingerprintLoginAction(
    private val phoneNumber: MutableState<String>,
    private val pass: MutableState<String>,
    private val showSweetErrorFingerManager: MutableState<Boolean>,
    private val showSweetErrorFinger: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (phoneNumber.value.isNotEmpty() && pass.value.isNotEmpty()) {
            // getSystemService returns null when the device offers no such service.
            if (ZapApp.appContext.getSystemService(Context.FINGERPRINT_SERVICE) != null) {
                showOffStatusDialog.value = true
                requestTouch()
            } else {
                showSweetErrorFingerManager.value = true
            }
        } else showSweetErrorFinger.value = true
    }
}
