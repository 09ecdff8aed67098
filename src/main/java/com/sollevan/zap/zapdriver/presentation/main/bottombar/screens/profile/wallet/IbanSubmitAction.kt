/*
 * Submit handler that sends an AddIbanModel only when the account number is exactly 24 characters
 * and birthDate is non-empty. Otherwise it raises the flag that IbanSubmitButtonContent turns into
 * an error toast.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.data.model.wallet_model.AddIbanModel

internal class IbanSubmitAction(private val ibanViewModel: IbanViewModel, private val accountIban : MutableState<String>, private val showMessageNotValidIban : MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (accountIban.value.length > 0 && accountIban.value.length == 24 && birthDate.value != "")
                // Prefixing IR to the 24 stored characters gives a 26-character value.
                ibanViewModel.createIban(
                    AddIbanModel(
                        "IR${accountIban.value}",
                        birthDate.value
                    )
                )
        else showMessageNotValidIban.value = true
    }

}
