package com.sollevan.zap.zapdriver.utils.visual_transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class ThousandSeparatorTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val symbols: DecimalFormatSymbols = DecimalFormat().decimalFormatSymbols
        val decimalSeparator = symbols.decimalSeparator
        var out = ""

        if (text.text.isNotEmpty()) {
            // Parsed as Double and then truncated, so the fraction is dropped here and added back
            // below. Input that is not a number, such as a lone "." or "-", adds no whole part.
            val value = text.text.toDoubleOrNull()?.toLong()
            // Grouping follows the default locale, e.g. 1234567 becomes "1,234,567" in English.
            val formatter: NumberFormat = NumberFormat.getIntegerInstance()
            if (value != null) out += formatter.format(value)
        }
        if (text.text.contains(decimalSeparator)) {
            val decimals = text.text.substring(text.text.indexOf(decimalSeparator))
            if (decimals.isNotEmpty()) out += decimals
        }

        val numberOffsetTranslator = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Every offset maps to the end of the text, so the cursor always sits after the
                // last character.
                return out.length
            }

            override fun transformedToOriginal(offset: Int): Int {
                return text.length
            }
        }

        return TransformedText(AnnotatedString(out), numberOffsetTranslator)
    }
}
