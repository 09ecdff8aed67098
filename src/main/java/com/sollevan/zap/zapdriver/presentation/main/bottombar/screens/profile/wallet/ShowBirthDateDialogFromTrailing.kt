/*
 * Sets showDialog to true, identical in effect to ShowBirthDateDialog; closing is handled
 * elsewhere.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState

internal class ShowBirthDateDialogFromTrailing(private val showDialog : MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showDialog.value = true
    }

}
