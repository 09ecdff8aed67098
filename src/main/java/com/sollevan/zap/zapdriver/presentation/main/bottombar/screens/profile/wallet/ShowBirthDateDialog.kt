/*
 * Click handler that only sets showDialog to true; something else must reset it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState

internal class ShowBirthDateDialog(private val showDialog : MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }

}
