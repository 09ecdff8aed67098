/*
 * Dismiss action that closes the confirm bottom sheet by setting the shared showConfirmBottomSheet
 * flag to false.
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.showConfirmBottomSheet

internal object HideConfirmBottomSheet : () -> Unit {
     override fun invoke() {
        showConfirmBottomSheet.value = false
    }
}
