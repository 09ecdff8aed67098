/*
 * Lays out a white full-screen column with a composed image and a grey label from
 * R.string.on_yourself_status at its top, followed by a 34.dp call to setSpaceH. Unlike
 * ShiftStatus it takes no parameters and has no dialog variant. PreviewP supplies an IDE preview
 * wrapped in ZapDriverTheme.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.ZapDriverTheme
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage
import com.sollevan.zap.zapdriver.utils.setSpaceH

/**
 * showBackground = true draws a plain background behind the preview. None of the code shown calls
 * this function.
 */
@Preview(showBackground = true)
@Composable
fun PreviewP() {
    // The theme wrapper makes MaterialTheme.typography.labelMedium in the preview use the app's
    // type scale instead of the defaults; inside it the screen is laid out right to left.
    ZapDriverTheme(content = ComposableSingletonsStatusDriverScreenKt.lambda2)
}

@Composable
fun StatusDriverScreen() {
    // Arrangement.Top keeps the inner column at the top edge, and the rest of the screen stays
    // white.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white), verticalArrangement = Arrangement.Top
    ) {
        // Only the end side gets padding (20.dp), so the horizontally centred content sits
        // slightly off the middle of the full width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 0.dp
                )
                .background(white),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before the size, so the foreground takes 52+95+62 = 209 dp by 0+95+60
            // = 155 dp. The back image takes 37+215+48 = 300 dp by 51+155+45 = 251 dp.
            ComposableOverLappingImage(
                backImage = R.drawable.group_9007,
                forgroundImage = R.drawable.ic_offline,
                modifierForgroundImage = Modifier
                    .padding(start = 52.dp, top = 0.dp, end = 62.dp, bottom = 60.dp)
                    .width(95.dp)
                    .height(95.dp),
                modifierBackImage = Modifier
                    .padding(start = 37.dp, top = 51.dp, end = 48.dp, bottom = 45.dp)
                    .width(215.dp)
                    .height(155.dp)
            )
            // This label has no padding of its own, so it follows the image directly.
            Text(
                text = stringResource(id = R.string.on_yourself_status),
                color = grey2,
                style = MaterialTheme.typography.labelMedium
            )
            // setSpaceH is called with 34.dp after the label as the last child of the inner
            // column.
            setSpaceH(34.dp)
        }
    }
}
