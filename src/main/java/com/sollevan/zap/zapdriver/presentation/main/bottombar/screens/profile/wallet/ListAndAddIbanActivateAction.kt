/*
 * Click action that sets the shared loading flag first, then opens the change-IBAN dialog when
 * fromProfile is true, otherwise activates the selected IBAN through ibanViewModel.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState

internal class ListAndAddIbanActivateAction(
    private val showActiveIbanLoading:MutableState<Boolean>,
    private val fromProfile: Boolean,
   private val ibanViewModel: IbanViewModel,
):()->Unit{

    override fun invoke() {
        showActiveIbanLoading.value = true
        if (fromProfile) {
            showDialogChangeIban.value = true
        } else {
            ibanViewModel.activateIban(isSelectedIban.value)
        }
    }

}
