/*
 * Click action that asks the given CashOutViewModel to confirm a cash-out with the current value
 * of the shared uniqueId.
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel

class ConfirmCashOutAction(private val cashOutViewModel: CashOutViewModel) : () -> Unit {
     override fun invoke() {
        cashOutViewModel.confirmCashOut(uniqueId.value)
    }
}
