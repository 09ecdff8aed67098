/*
 * Defines two composable lambdas as top-level values that screens can pass as slot content. The
 * first is meant for a RowScope slot, such as a button, and draws a 44dp-tall row holding a tinted
 * icon and a label. The second builds a scrollable white column. For each kept entry of
 * listCheckStatus it draws a ListItemCheckStatus row with a divider under it, then ends with a
 * version label.
 */
package com.sollevan.zap.zapdriver.presentation.common.checkstatus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey_btn
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.setSpaceV
import com.sollevan.zap.zapdriver.utils.common.listCheckStatus
import com.sollevan.zap.zapdriver.utils.constants.Constants

// Content of the share button: icon followed by its label
internal val shareButtonContent: @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.height(44.dp),
    ) {
        // Padding is applied after the 21dp size, so the icon is drawn at 19dp inside its 21dp
        // box.
        Image(painterResource(id = R.drawable.share), contentDescription = "", modifier = Modifier
            .width(21.dp)
            .height(21.dp)
            .padding(1.dp), colorFilter = ColorFilter.tint(blue_2F52E0))
        Text(
            text = "اشتراک گذاری",
            style = MaterialTheme.typography.labelMedium,
            color = blue_2F52E0
        )
    }
}

// Status checklist (items 5 to 7 are skipped) followed by the version label
internal val checkStatusListContent: @Composable () -> Unit = {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 50.dp)
            .verticalScroll(rememberScrollState())
            .background(white)
    ) {
        // withIndex pairs each entry with its position, which both the skip test and
        // ListItemCheckStatus use.
        for (e in listCheckStatus.withIndex()) {
            // Positions 5, 6 and 7 are left out, so a 10-entry list shows indices 0 to 4, 8 and 9
            // (seven rows); a list of five or fewer entries skips nothing.
            if (e.index == 5 || e.index == 6 || e.index == 7)
                continue
            Column(verticalArrangement = Arrangement.Top) {
                // Receives the whole list and the index rather than just e.value, alongside this
                // entry's color and Constants.listCheker.
                ListItemCheckStatus(listCheckStatus, e.value.color, Constants.listCheker, e.index)
                // Every kept row, the last included, gets its own 0.5dp divider.
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = grey_btn, thickness = 0.5.dp
                )
            }
        }

        // Gap between the last divider and the version label.
        setSpaceV(20.dp)
        Row(horizontalArrangement = Arrangement.End) {
            Text(
                text = "نسخه زَپ: 236",
                style = MaterialTheme.typography.labelSmall, color = grey2
            )
        }

    }
}
