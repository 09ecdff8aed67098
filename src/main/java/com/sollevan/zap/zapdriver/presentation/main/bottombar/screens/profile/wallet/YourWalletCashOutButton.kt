/*
 * Draws the wallet's cash-out row as a composable function object that callers place inside a Row:
 * a white label at the start and a white arrow icon at the end, pushed apart by SpaceBetween and
 * centred vertically. Tapping the row runs YourWalletOpenCashOutScreen with the same
 * navController, which navigates to the cash-out route.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Implementing the composable function type lets an instance be passed wherever RowScope content
 * is expected; the controller is kept only to build the click handler.
 */
class YourWalletCashOutButton(private val navController: NavHostController) :
    @Composable (RowScope) -> Unit {

    //    ------> cashout button
    @Composable
    override fun invoke(scope: RowScope) {
        // Padding comes after width and height, so the box stays 288 by 57 dp and its content sits
        // inside a 272 by 41 dp area; clickable follows padding, so the tap target is that inner
        // area.
        Row(
            modifier = Modifier
                .width(288.dp)
                .height(57.dp)
                .padding(8.dp)
                .clickable(onClick = YourWalletOpenCashOutScreen(navController)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "برداشت از کیف پول",
                style = TextStyle(
                    color = white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = fonts
                )
            )
            Icon(
                painterResource(id = R.drawable.ic_arrow_back),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = white
            )
        }
    }
}
