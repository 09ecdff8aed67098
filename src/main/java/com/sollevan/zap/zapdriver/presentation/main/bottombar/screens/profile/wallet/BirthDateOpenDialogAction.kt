/*
 * Turns a shared MutableState<Boolean> into a click callback; each call sets it to true and never
 * clears it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState

internal class BirthDateOpenDialogAction(
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showDialog.value = true
    }
}
