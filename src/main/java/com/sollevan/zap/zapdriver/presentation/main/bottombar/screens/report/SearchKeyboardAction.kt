/*
 * Handles the keyboard action on the search field. The cleaned, converted text is parsed and sent
 * to the vendor search when name is "home" or to the fleet review search when name is "report".
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.sollevan.zap.zapdriver.utils.StringUtils

internal class SearchKeyboardAction constructor(
    private val text: MutableState<TextFieldValue>,
    private val name: String,
    private val searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    private val isSearching: MutableState<Boolean>,
    private val reportViewModel: ReportViewModel
) : (KeyboardActionScope) -> Unit {
    /**
     * The KeyboardActionScope is not read, so the action behaves the same for every IME action.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") keyboardActionScope: KeyboardActionScope) {
        // Spaces and dots are stripped first, then the result goes through convertNumberToEnglish
        // before it is parsed; text that is not a number searches nothing.
        val persianText = StringUtils.convertNumberToEnglish(text.value.text.replace(" ", "").replace(".", ""))
        when {
            name == "home" -> {
                // The !! means convertNumberToEnglish must not return null here. If stripping
                // leaves nothing, such as for "  . ", no search runs and isSearching is set to
                // true instead.
                if (persianText!!.isNotEmpty())
                    persianText.toBigIntegerOrNull()?.let { searchByVendorCodeViewModel.searchByVendor(it) }
                else isSearching.value = true
            }
            // Any name other than "home" or "report" matches neither branch, so nothing happens.
            name == "report" -> {
                if (persianText!!.isNotEmpty())
                    persianText.toBigIntegerOrNull()?.let { reportViewModel.searchFleetReview(it) }
                else isSearching.value = true
            }
        }
    }
}
