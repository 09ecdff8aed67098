/*
 * Phone input keyboard action whose empty invoke makes the action do nothing.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.compose.foundation.text.KeyboardActionScope

object PhoneInputKeyboardAction : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
    }
}
