package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The text cut to at most maxLength characters.
 */
fun String.ofMaxLength(maxLength: Int): String = take(maxLength)

/**
 * The field value cut to at most maxLength characters, the selection kept inside the new text.
 */
fun TextFieldValue.ofMaxLength(maxLength: Int): TextFieldValue {
    if (text.length <= maxLength) return this
    val cut = text.take(maxLength)
    return copy(
        text = cut,
        selection = TextRange(selection.start.coerceAtMost(cut.length), selection.end.coerceAtMost(cut.length)),
        composition = null
    )
}
