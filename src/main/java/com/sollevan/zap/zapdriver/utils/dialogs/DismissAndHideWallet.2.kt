package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.showBlureWallet

// Closes the dialog and removes the blur from the wallet screen.
internal fun dismissAndHideWallet(onDismiss: () -> Unit): () -> Unit = {
    onDismiss()
    showBlureWallet.value = 0.dp
}
