/*
 * Marks the login button as clicked, which PhoneLoginButtonContent reacts to, and copies the phone
 * digits into dataPhonePAsswordScreen.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import androidx.compose.runtime.MutableState

class PhoneLoginClickAction(
    private val isClicked: MutableState<Boolean>,
    private val dataPhone: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        isClicked.value = true
        dataPhonePAsswordScreen = dataPhone.value
    }
}
