/*
 * Draws a fixed preview card for the club profile screen. The card is a 120 by 100 dp outlined
 * white card with a grey border, rounded corners and a shadow. A top row holds a level icon with a
 * percentage beside a share icon, and a caption sits below. All content is hard-coded, so the card
 * takes no parameters and renders directly in the IDE preview.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.grey_BCC0D3
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomText
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomImage

@Preview
@Composable
fun CardViewClub() {
    val cardColors = CardDefaults.cardColors(containerColor = Color.White)
    val cardBorder = BorderStroke(1.dp, grey_BCC0D3)
    val cardElevation = CardDefaults.cardElevation(10.dp)
    val cardShape = RoundedCornerShape(15.dp)
    val shadowShape = RoundedCornerShape(15.dp)
    // The card, its background and its shadow all use the same 15 dp rounded shape, so the fill,
    // shadow and border follow one corner radius.
    OutlinedCard(
        modifier = Modifier
            .width(120.dp)
            .height(100.dp)
            .background(white, shadowShape)
            .shadow(10.dp, shadowShape),
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation,
        border = cardBorder
    ) {
        Column(modifier = Modifier
            .width(120.dp)
            .height(100.dp), verticalArrangement = Arrangement.Top) {

            // The row is 100 dp wide inside the 120 dp column. SpaceBetween therefore puts the
            // icon-and-percentage group at the start and the share icon at the 100 dp mark, not at
            // the card's far edge.
            Row(modifier = Modifier.width(100.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween) {
                // توی این ردیف یک کامپوننت میاریم و  سمت استارت ردیف میچسبه
                Row(horizontalArrangement = Arrangement.Start) {
                    ZapCustomImage(image = R.drawable.ic_boronz_level)
                    ZapCustomText(text = "70%")
                }
                ZapCustomImage(image = R.drawable.ic_share_box_line)
            }
            // The caption appears below the row because the column stacks its children from the
            // top.
            ZapCustomText(text = "تحویل به موقع")
        }
    }
}
