package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.showBlureWallet

/**
 * Builds a click handler that dismisses first, then resets the wallet blur to 0.dp.
 */
val DismissAndHideWallet = { onDismiss : () -> Unit ->

     {
        onDismiss()
    showBlureWallet.value = 0.dp}

}

// Closes the dialog and removes the blur from the wallet screen.
internal fun dismissAndHideWallet(onDismiss: () -> Unit): () -> Unit = {
    onDismiss()
    showBlureWallet.value = 0.dp
}
