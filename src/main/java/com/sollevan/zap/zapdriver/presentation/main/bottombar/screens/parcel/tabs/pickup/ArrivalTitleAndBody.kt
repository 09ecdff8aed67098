/*
 * Shows a red title above a body text, stacked in a full-width white column with 5.dp side padding
 * and an 8.dp gap between them.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun ArrivalTitleAndBody(body: String, title: String) {
    // The background is applied before the padding, so the white fill also covers the padded
    // edges.
    var modifier = Modifier
        .fillMaxWidth()
        .background(white)
        .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // This Row holds only the title, aligned to the start. wrapContentWidth keeps the text at
        // its own width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.wrapContentWidth(),
                color = red1,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The body uses the same labelMedium style as the title but sets no colour of its own.
        Text(
            text = body,
            modifier = Modifier.wrapContentWidth(),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
