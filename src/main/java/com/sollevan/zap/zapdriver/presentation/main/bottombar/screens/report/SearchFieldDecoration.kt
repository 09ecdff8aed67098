/*
 * Decoration for the search field that shows a grey hint while the text is empty. The hint text
 * depends on name. The caller's innerTextField is then drawn after the hint row.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.grey3

internal class SearchFieldDecoration constructor(
    private val text: MutableState<TextFieldValue>,
    private val name: String
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check is against the shared text state, so the hint disappears once any
            // character is typed. A field holding only spaces still counts as non-empty.
            if (text.value.text.isEmpty()) {
                Text(
                    text = if (name == "home") "جستجوی شماره سفارش" else "جستجوی کد مرسوله",
                    modifier = Modifier
                        .requiredHeight(50.dp)
                        .padding(top = 4.dp),
                    color = grey3,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        // This is called outside the Row, so the Row's vertical centering does not place the field
        // itself.
        innerTextField()
    }
}
