/*
 * Shows a fixed prefix before a field's text, passing both the text building and the cursor
 * mapping to PrefixFilter.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PrefixTransformation(
    val prefix: String
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        return PrefixFilter(text, prefix)
    }
}
