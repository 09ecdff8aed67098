/*
 * Closes the confirm dialog only and leaves the wallet blur radius as it is.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

object YourWalletHideConfirmDialog : () -> Unit {

    //    ------> hide dialog
    override fun invoke() {
        showDialogConfirm.value = false
    }
}
