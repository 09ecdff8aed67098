/*
 * Draws a full-width divider in the grey_btn colour, with a fixed 13dp gap above and a gap below
 * chosen by the caller.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.grey_btn

@Composable
fun DividerZap(bottom : Dp) {
    // bottom must not be negative, because Compose padding rejects negative values.
    Divider(
        modifier = Modifier.fillMaxWidth().padding(top = 13.dp, bottom =bottom),
        color = grey_btn
    )
}
