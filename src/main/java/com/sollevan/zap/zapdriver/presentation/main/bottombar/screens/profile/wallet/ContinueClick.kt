/*
 * Click handler for continue: when the shared amount passes the minimum check, it hides the
 * keyboard if a controller exists and sets the caller-owned click flag.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount

class ContinueClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val isClicked: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only accept amounts of at least 10000
        if (!(dataAmount.value.isEmpty()) && (dataAmount.value.toLongOrNull() ?: 0L) >= 10000L) {
            keyboardController?.hide()
            isClicked.value = true
        }
    }

}
