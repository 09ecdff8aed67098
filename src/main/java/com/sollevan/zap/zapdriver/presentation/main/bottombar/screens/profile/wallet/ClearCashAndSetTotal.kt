/*
 * Invoked as a callback, it empties the shared cash input and sets the caller-owned total flag to
 * true.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.utils.bottomsheet.cash

class ClearCashAndSetTotal(
    private val isClickedTotal: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        cash.value = ""
        isClickedTotal.value = true
    }

}
