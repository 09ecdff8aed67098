/*
 * Builds masked display text and an offset mapping between raw and masked cursor positions.
 */
package com.sollevan.zap.zapdriver.utils.visual_transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

fun maskFilter(text: AnnotatedString): TransformedText {
    // Only the first eight characters are kept, and shorter text is used whole.
    var trimmed =
        if (text.length >= 8) text.text.slice(0..7) else text.text.slice(
            0..text.length - 1
        )
    var out = ""
    for (i in trimmed.indices) {
        out += trimmed[i]
        // "12345678" shows as "12345,678", and "1234" is shown unchanged.
        if (i == 4) out += ","
    }

    val numberOffsetTranslator = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Offsets after the fifth character shift by one for the comma, and anything past
            // eight is clamped to 9.
            if (offset <= 4) return offset
            if (offset <= 8) return offset + 1
            return 9
        }

        override fun transformedToOriginal(offset: Int): Int {
            if (offset <= 5) return offset
            if (offset <= 9) return offset - 1
            return 8
        }
    }

    return TransformedText(AnnotatedString(out), numberOffsetTranslator)
}
