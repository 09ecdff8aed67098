/*
 * Delegates to maskFilter, so the displayed text is at most eight characters, with a comma after
 * the fifth.
 */
package com.sollevan.zap.zapdriver.utils.visual_transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskMoneyTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = maskFilter(text)
        return out
    }

}
