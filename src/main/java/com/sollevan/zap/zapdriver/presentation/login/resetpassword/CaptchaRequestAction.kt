/*
 * Zero-argument callback that asks the reset-password view model for a new captcha.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

class CaptchaRequestAction(
    private val viewModel: ResetPasswordViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.getCaptcha()
    }
}
