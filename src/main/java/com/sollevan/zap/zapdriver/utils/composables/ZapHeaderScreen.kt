/*
 * Lays out a full-width header row with an icon and title grouped at the start and a
 * caller-supplied slot at the far end. The caller's lambda runs inside a nested Row, so anything
 * it emits lines up horizontally.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R

@Composable
fun ZapHeaderScreen(
    title: String = "",
    image: Int = R.drawable.ic_arrow_right_output,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon and title share one inner Row, so SpaceBetween treats them as a single start-side
        // child.
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            ZapCustomImage(
                image = image
            )
            Spacer(modifier = Modifier.width(15.dp))
            ZapCustomText(text = title)
        }
        // Wrapping content in its own Row gives SpaceBetween exactly two children, which pins the
        // slot to the right edge.
        Row(
            horizontalArrangement = Arrangement.Start
        ) {
            content()
        }
    }


}
