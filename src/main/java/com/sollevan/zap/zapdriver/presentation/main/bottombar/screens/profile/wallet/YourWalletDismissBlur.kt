/*
 * Closes the confirm dialog and resets the shared wallet blur to 0 dp, removing the background
 * blur.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.ui.unit.dp

object YourWalletDismissBlur : () -> Unit {

    //    ------> hide confirm dialog and remove blur
    override fun invoke() {
        showDialogConfirm.value = false
        showBlureWallet.value = 0.dp
    }
}
