/*
 * Renders the final-confirm button's label by reading the view model's confirm cash-out state.
 * While that state is loading, it shows a white pulsing-dots indicator in place of the text
 * meaning "final confirmation".
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun RowScope.ConfirmCashOutLabel(cashOutViewModel: CashOutViewModel) {
    val stateAddCash = cashOutViewModel.stateConfirmCashOut.value
    if (stateAddCash.isLoading) DotsPulsing(white, 1f)
    else Text(
        "تایید نهایی",
        color = white,
        style = MaterialTheme.typography.labelMedium
    )
}
