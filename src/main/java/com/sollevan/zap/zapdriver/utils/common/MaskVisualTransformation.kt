/*
 * Formats typed text through a mask without changing the stored text, and maps cursor offsets
 * between the two forms.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed characters through a mask: each '#' takes the next character, every other mask
 * character is shown as it is, e.g. "#### ##" turns "123456" into "1234 56".
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val specialSymbolsIndices = mask.indices.filter { mask[it] != '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        var maskIndex = 0
        text.text.forEach { char ->
            while (specialSymbolsIndices.contains(maskIndex)) {
                out.append(mask[maskIndex])
                maskIndex++
            }
            out.append(char)
            maskIndex++
        }
        return TransformedText(AnnotatedString(out.toString()), offsetTranslator(text.length, out.length))
    }

    private fun offsetTranslator(originalLength: Int, transformedLength: Int) = object : OffsetMapping {
        // The cursor after the n-th typed character goes right after the n-th '#'. For offset 5 in
        // "#### ##", that '#' is at index 5, so the result is 6.
        override fun originalToTransformed(offset: Int): Int {
            if (offset == 0) return 0
            var hashes = 0
            var index = 0
            while (index < mask.length) {
                if (mask[index] == '#') {
                    hashes++
                    if (hashes == offset) break
                }
                index++
            }
            return (index + 1).coerceAtMost(transformedLength)
        }

        // Counts the '#' characters among the first offset mask characters: offset 5 covers "####
        // ", giving 4.
        override fun transformedToOriginal(offset: Int): Int =
            mask.take(offset).count { it == '#' }.coerceAtMost(originalLength)
    }
}
