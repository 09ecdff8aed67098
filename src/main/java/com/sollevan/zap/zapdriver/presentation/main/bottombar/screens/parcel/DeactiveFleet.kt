/*
 * Draws a full-screen white page saying the driver's account is inactive: an overlapping pair of
 * images with a grey Persian message underneath.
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
import androidx.compose.ui.unit.dp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage

@Composable
fun DeactiveFleet() {

    // The column fills the screen, paints it white and starts its content 73 dp from the top,
    // centring each child horizontally.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(white)
        .padding(top = 73.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
          contentAlignment = Alignment.Center
        ) {
            // Padding comes before the size, so the 148 x 108 dp foreground image gets a 228 x 153
            // dp padded area (60+148+20, 25+108+20), with its start inset three times its end
            // inset.
            ComposableOverLappingImage(backImage =  R.drawable.group_9007, forgroundImage =  R.drawable.ic_sleep,
              modifierForgroundImage = Modifier.padding(start = 60.dp, top = 25.dp, end = 20.dp, bottom = 20.dp)
                .width(148.dp).height(108.dp),
                modifierBackImage = Modifier.width(212.4.dp).height(155.5.dp) )
        }
        // The message gets the same 12 dp gap, grey colour and labelMedium style as the empty
        // parcel-list message.
        Text(
          modifier = Modifier.padding(top = 12.dp),
          text = "حساب کاربری شما غیرفعال می باشد",
          color = grey2,
          style =MaterialTheme.typography.labelMedium
        )
    }
}
