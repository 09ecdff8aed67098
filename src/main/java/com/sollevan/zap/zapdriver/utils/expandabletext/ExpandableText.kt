/*
 * Collapses long text to a fixed number of lines and ends it with a caller-supplied toggle drawn
 * inline. First the toggle is composed invisibly to learn its size, and that size becomes an
 * inline placeholder. The Text then reports its layout; if the text overflows, the number of
 * characters to keep is cut back so the placeholder fits on the last allowed line. That number is
 * kept in state, and the Text recomposes with the shortened string followed by the toggle.
 */
package com.sollevan.zap.zapdriver.utils.expandabletext

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

/**
 * This key links appendInlineContent to its entry in the inlineContent map, so both places must
 * use the same string.
 */
private const val TOGGLE_ID = "expandable_text_toggle"

/**
 * Text cut to collapsedMaxLine lines while collapsed. When it does not fit, the visible part is
 * shortened so the toggle content fits at the end of the last line; expanded, the whole text shows
 * with the toggle after it.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    text: String,
    collapsedMaxLine: Int,
    style: TextStyle = MaterialTheme.typography.labelMedium,
    toggle: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Holds the default ToggleSize until the hidden measurement reports, so the first layout can
    // use a placeholder of that default size.
    var toggleSize by remember { mutableStateOf(ToggleSize()) }
    // Keyed on text and collapsedMaxLine: new text resets to showing every character with no
    // toggle, and the cut is measured again. A change to expanded alone keeps the earlier cut.
    var textInfo by remember(text, collapsedMaxLine) {
        mutableStateOf(ExpandableTextInfo(visibleCharCount = text.length, shouldShowToggleContent = false))
    }
    Box(modifier = modifier) {
        // Measured once, invisibly, to size the inline placeholder.
        Box(
            modifier = Modifier
                .alpha(0f)
                .onSizeChanged {
                    toggleSize = with(density) {
                        ToggleSize(it.width, it.width.toSp(), it.height, it.height.toSp())
                    }
                }
        ) { toggle() }
        // Expanded shows all of the text even after a cut. The toggle is appended only once a cut
        // has been made.
        val shownText = if (expanded) text else text.take(textInfo.visibleCharCount)
        Text(
            text = buildAnnotatedString {
                append(shownText)
                if (textInfo.shouldShowToggleContent) appendInlineContent(TOGGLE_ID)
            },
            style = style,
            maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLine,
            inlineContent = mapOf(
                TOGGLE_ID to InlineTextContent(
                    Placeholder(toggleSize.widthSp, toggleSize.heightSp, PlaceholderVerticalAlign.Center)
                ) { toggle() }
            ),
            onTextLayout = { result ->
                val overflows = if (expanded) result.lineCount > collapsedMaxLine else result.hasVisualOverflow
                if (!textInfo.shouldShowToggleContent && overflows) {
                    // Once shouldShowToggleContent is true this block does not run again, so the
                    // cut is made once per text and line count. The character found one
                    // toggle-width in from the right edge, at mid-height of the last allowed line,
                    // marks where the toggle would start, and the smaller of that offset and the
                    // line's visible end is kept. For example, with a 300px text and a 60px toggle
                    // the point is x=240; if that character is at offset 118 and the line ends at
                    // 130, 118 characters are kept.
                    val lastLine = collapsedMaxLine - 1
                    val lineEnd = result.getLineEnd(lastLine, visibleEnd = true)
                    val toggleStart = result.getOffsetForPosition(
                        Offset(
                            result.size.width - toggleSize.width.toFloat(),
                            (result.getLineTop(lastLine) + result.getLineBottom(lastLine)) / 2
                        )
                    )
                    // coerceAtLeast(0) stops the count from going negative, since take throws on a
                    // negative count.
                    textInfo = ExpandableTextInfo(
                        visibleCharCount = minOf(lineEnd, toggleStart).coerceAtLeast(0),
                        shouldShowToggleContent = true
                    )
                }
            }
        )
    }
}
