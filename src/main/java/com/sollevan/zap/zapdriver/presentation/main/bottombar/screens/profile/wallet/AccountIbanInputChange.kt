package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.sollevan.zap.zapdriver.utils.common.ofMaxLength

/**
 * Input listener that caps the field at 24 characters, the same length IbanSubmitAction requires.
 */
internal class AccountIbanInputChange(
    private val setCode: (TextFieldValue) -> Unit,
    private val code: TextFieldValue,
    private val isError: MutableState<Boolean>,

) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        setCode(it.ofMaxLength(24))
        // The flag is computed from the incoming it, not from code, the value captured at
        // construction.
        isError.value = it.text.length < 24
    }

}
