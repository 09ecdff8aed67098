/*
 * Turns the search field's text into a BigInteger and sends it to one of two view models, chosen
 * by name.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.math.BigInteger

internal class SearchButtonAction constructor(
    private val text: MutableState<TextFieldValue>,
    private val name: String,
    private val searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    private val reportViewModel: ReportViewModel
) : () -> Unit {
    override fun invoke() {
        when {
            // Spaces and dots are stripped, so "12 345.6" becomes 123456. Text that still is not a
            // number, such as "12a", parses to null and starts no search.
            text.value.text.isNotEmpty() && name == "home" -> text.value.text.replace(" ", "").replace(".", "").toBigIntegerOrNull()?.let { searchByVendorCodeViewModel.searchByVendor(it) }
            // Every non-empty name other than "home" lands here, not only "report". Unlike
            // SearchKeyboardAction, this action does not call convertNumberToEnglish and does
            // nothing when the text is empty.
            text.value.text.isNotEmpty() -> text.value.text.replace(" ", "").replace(".", "").toBigIntegerOrNull()?.let { reportViewModel.searchFleetReview(it) }
        }
    }
}
