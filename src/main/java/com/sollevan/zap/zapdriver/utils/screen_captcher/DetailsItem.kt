/*
 * Draws one full-width row that takes taps, with a grey label at the start and a grey 20 dp arrow
 * at the end, which the Row's SpaceBetween pushes to opposite sides.
 */
package com.sollevan.zap.zapdriver.utils.screen_captcher

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.ui.theme.grey5

/**
 * One tappable row of the share sheet: the title, and an arrow at the end.
 */
@Composable
fun detailsItem(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the tap area takes in the 15 dp side and 12 dp top and
    // bottom padding, not just the text and icon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = grey5, style = MaterialTheme.typography.labelMedium)
        // With a null content description, accessibility reads only the title for the row. The
        // arrow is not clickable on its own, so a tap on it goes to the row.
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = grey5
        )
    }
}
