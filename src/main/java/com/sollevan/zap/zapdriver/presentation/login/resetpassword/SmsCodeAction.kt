/*
 * Handles a tap that requests an SMS verification code, but only when the resend timer has run out
 * and a captcha is loaded.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.compose.runtime.MutableState

import com.sollevan.zap.zapdriver.data.model.CaptchaModel

class SmsCodeAction(
    private val timer: MutableState<Int>,
    private val currentCaptchaCode: CaptchaModel?,
    private val viewModel: ResetPasswordViewModel,
    private val dataPhone: String,
    private val dataCode: String
) : Function0<Unit> {
    override fun invoke() {
        if (timer.value < 1) {
            if (currentCaptchaCode != null) {
                // Prefixes the stored digits with 09, so 12345678 becomes 0912345678.
                val phone = "09$dataPhone"
                // The !! throws if the captcha's text or token is null.
                viewModel.getVerificationCode(
                    phone,
                    currentCaptchaCode.captchaTextValue!!,
                    currentCaptchaCode.captchaTokenValue!!,
                    dataCode,
                )

                if (viewModel.state_captcha.value.success == 1) {
                    // Restarts the countdown at 180, which blocks new requests until it falls
                    // below 1.
                    timer.value = 180
                }

                // Error and connectivity state are read but not acted on
                viewModel.state_captcha.value.error == ""
                viewModel.state_captcha.value.internet
            }
        }
    }
}
