/*
 * Text-change callback that copies each edited field's text into the shared cash state.
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import androidx.compose.ui.text.input.TextFieldValue

object CashTextChangeHandler : (TextFieldValue) -> Unit {
     override fun invoke(textFieldValue: TextFieldValue) {
        cash.value = textFieldValue.text
    }
}
