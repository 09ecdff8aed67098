/*
 * Shows a labeled value row: a grey, single-line name with an info icon whose popup holds
 * explanatory text, then a bold value. TooltipContent is the public entry point and gives the
 * private Tooltip all leftover width, so the value keeps its natural width at the row's end.
 */
package com.sollevan.zap.zapdriver.utils.tooltip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
private fun Tooltip(modifier: Modifier, name: String, tooltip: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // weight(1f, fill = false) lets the name take only its natural width, so the icon follows
        // the text directly. It shrinks and ends in an ellipsis only when the row runs out of
        // room, which keeps the icon visible.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = name,
            color = grey2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                fontWeight = FontWeight.Medium, fontSize = 18.sp, lineHeight = 22.sp
            )
        )
        // TooltipPopup receives, in order, the start padding, the anchor lambda and a trailing
        // lambda with the popup body: the tooltip string in white, padded 12dp horizontally and
        // 8dp vertically.
        TooltipPopup(
            Modifier.padding(start = 8.dp),
            // Anchor shown in the row that opens the popup
            { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
        ) { Text(tooltip, Modifier.padding(horizontal = 12.dp).padding(vertical = 8.dp), color = white, style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 16.sp, lineHeight = 18.sp)) }
    }
}

@Composable
fun TooltipContent(modifier: Modifier, tooltipsText: String, name: String, value: String) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // weight(1f) keeps the default fill, so Tooltip takes all width not used by the value.
        // This pushes the value to the right edge, and the 4dp end padding keeps the name from
        // touching it.
        Tooltip(Modifier.weight(1f).padding(end = 4.dp), name, tooltipsText)
        Text(
            value, color =cblack, style = TextStyle(
                fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 22.sp
            )
        )
    }
}
