package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.sollevan.zap.zapdriver.utils.StringUtils
import java.math.BigInteger

/**
 * Keyboard IME-action handler. Unlike the button, it also handles empty input.
 */
internal class SearchKeyboardAction constructor(
    private val text: MutableState<TextFieldValue>,
    private val name: String,
    private val searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    private val isSearching: MutableState<Boolean>,
    private val reportViewModel: ReportViewModel
) : (KeyboardActionScope) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") keyboardActionScope: KeyboardActionScope) {
        // Spaces and dots are stripped first, then the result goes through convertNumberToEnglish
        // before BigInteger parses it.
        val persianText = StringUtils.convertNumberToEnglish(text.value.text.replace(" ", "").replace(".", ""))
        when {
            // Empty input sets isSearching to true instead of searching. Names other than "home"
            // and "report" do nothing.
            name == "home" -> {
                if (persianText!!.isNotEmpty())
                    searchByVendorCodeViewModel.searchByVendor(BigInteger(persianText))
                else isSearching.value = true
            }
            name == "report" -> {
                if (persianText!!.isNotEmpty())
                    reportViewModel.searchFleetReview(BigInteger(persianText))
                else isSearching.value = true
            }
        }
    }
}
