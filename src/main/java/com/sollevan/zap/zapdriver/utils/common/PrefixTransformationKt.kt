/*
 * Displays the prefix followed by the input and maps cursor offsets between the two, so the prefix
 * can't be edited.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun PrefixFilter(number: AnnotatedString, prefix: String): TransformedText {
    val firstValue = prefix
    val secondValue = number.text

    val formattedText = firstValue + secondValue

    val prefixOffset = prefix.length
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return offset + prefixOffset
        }

        override fun transformedToOriginal(offset: Int): Int {
            // Cursor positions inside the prefix snap to the start of the input. With prefix "ab",
            // display offset 1 maps to 0 and display offset 4 maps to 2.
            if (offset < prefixOffset)
                return 0
            return offset - prefixOffset
        }
    }

    return TransformedText(AnnotatedString(formattedText), offsetMapping)
}
