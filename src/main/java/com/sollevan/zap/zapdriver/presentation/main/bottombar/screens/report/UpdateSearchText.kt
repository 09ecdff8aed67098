/*
 * Stores each edited TextFieldValue into the shared search text state.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class UpdateSearchText constructor(
    private val text: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // The whole value is stored, so the cursor and selection are kept along with the text.
        text.value = it
    }
}
