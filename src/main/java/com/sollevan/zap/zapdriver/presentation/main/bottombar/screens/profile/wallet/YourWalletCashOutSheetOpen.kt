/*
 * Opens the cash-out bottom sheet by setting shared wallet state: both sheet flags on, a 10 dp
 * blur and an empty cash amount.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.utils.bottomsheet.cash

object YourWalletCashOutSheetOpen : () -> Unit {

    //    ------> open cashout sheet
    override fun invoke() {
        showCashBottomSheet.value = true
        showCashoutBottomSheet.value = true
        showBlureWallet.value = 10.dp
        cash.value = ""

    }
}
