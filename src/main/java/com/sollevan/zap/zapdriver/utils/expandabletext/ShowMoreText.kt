/*
 * Provides a styled header text and a show-more text block that keeps its own expanded state.
 * ShowMoreText remembers a boolean, flips it on each tap and passes it to ExpandableText, which
 * gets one line while collapsed. It also passes the boolean to the optional toggle slot, which
 * draws nothing when the caller gives no toggle.
 */
package com.sollevan.zap.zapdriver.utils.expandabletext

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import com.sollevan.zap.zapdriver.ui.theme.cblack_454D54

@Composable
fun Header(text: String) {
    Text(text, color = cblack_454D54, style = MaterialTheme.typography.headlineSmall)
}

@Composable
fun ShowMoreText(
    modifier: Modifier = Modifier,
    text: String = LoremIpsum(100).values.first(),
    toggle: (@Composable (Boolean) -> Unit)? = null,

    ) {
    // Because of remember, the flag starts false on first composition and stays the same across
    // recompositions.
    var expanded by remember { mutableStateOf(false) }
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping anywhere on the text toggles between collapsed and expanded, without a ripple
    ExpandableText(
        modifier = modifier
            .animateContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { expanded = !expanded },
        expanded = expanded,
        text = text,
        collapsedMaxLine = 1,
        toggle = { toggle?.let { toggle(expanded) } }
    )
}
