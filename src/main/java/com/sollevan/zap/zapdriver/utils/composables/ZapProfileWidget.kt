/*
 * Lays out a profile header: the avatar from ZapProfileIcon, an 8 dp gap, then a column of two
 * ZapCustomText lines, a name and a phone number, 8 dp apart and end-aligned within the column.
 * Both texts are fixed literals, so every call shows the same data.
 */
package com.sollevan.zap.zapdriver.utils.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes

@Composable
@Preview
fun ZapProfileWidget() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Called without a color, so the icon's background gets its Color.Unspecified default.
        ZapProfileIcon()
        Spacer(modifier = Modifier.width(ConstantSizes.padding_8))
        Column(
            horizontalAlignment = Alignment.End
        ) {
            ZapCustomText(text = "سارا احمدی",)
            Spacer(modifier = Modifier.height(ConstantSizes.padding_8))
            ZapCustomText(
                text = "09120000000",
            )
        }
    }
}
