/*
 * Draws a full-screen white column with a centred picture built from two drawables and, under it,
 * a grey label from R.string.out_of_shift_off_on_status. The isDialog flag only changes the top
 * padding, so the same layout can sit inside a dialog or fill a screen.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage

@Composable
fun ShiftStatus(isDialog: Boolean = false) {
    // Top padding is 16.dp when isDialog is true and 73.dp otherwise, and every other side stays
    // at 0.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .padding(start = 0.dp, top = if (isDialog) 16.dp else 73.dp, end = 0.dp, bottom = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box centres the composed image inside the column.
        Box(modifier = Modifier, contentAlignment = Alignment.Center) {
            // Padding comes before the size, so the foreground's outer box is 60+148+20 = 228 dp
            // wide and 25+108+20 = 153 dp tall. The back image has no padding and is exactly 212.4
            // by 155.5 dp.
            ComposableOverLappingImage(
                backImage = R.drawable.group_9007,
                forgroundImage = R.drawable.ic_sleep,
                modifierForgroundImage = Modifier
                    .padding(start = 60.dp, top = 25.dp, end = 20.dp, bottom = 20.dp)
                    .width(148.dp)
                    .height(108.dp),
                modifierBackImage = Modifier
                    .width(212.4.dp)
                    .height(155.5.dp)
            )
        }
        // The 12.dp top padding is the only gap between the image and the label.
        Text(
            text = stringResource(id = R.string.out_of_shift_off_on_status),
            modifier = Modifier.padding(start = 0.dp, top = 12.dp, end = 0.dp, bottom = 0.dp),
            color = grey2,
            style = MaterialTheme.typography.labelMedium
        )
    }
}
