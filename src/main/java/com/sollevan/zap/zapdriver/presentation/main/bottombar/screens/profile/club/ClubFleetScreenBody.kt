/*
 * Lays out the club fleet screen as one padded column, stacked from the top. The column holds a
 * titled header with its tag row, a divider, a row pairing the progress indicator with a trip
 * count, two club cards side by side, another divider, and the levels introduction. Every value is
 * fixed, and nothing is read from parameters or state, so each composition builds the same tree.
 * The public entry point wraps this body in its own layout direction and density.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable.CardViewClub
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable.LevelViewIntroduction
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.club.composable.sliderTooltip.LinearProgressIndicatorWithTooltip
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F0
import com.sollevan.zap.zapdriver.utils.composables.ZapCustomText
import com.sollevan.zap.zapdriver.utils.composables.ZapDivider
import com.sollevan.zap.zapdriver.utils.composables.ZapHeaderScreen
import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes

@Composable
fun ClubFleetScreenBody() {
    // fillMaxSize plus padding_16 on both axes frames every child with the same inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = ConstantSizes.padding_16,
                vertical = ConstantSizes.padding_16
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        ZapHeaderScreen(stringResource(id = R.string.club_fleet), content = {
            ClubFleetHeaderRowContent()
        })
        // The full-width divider separates the header from the progress row below.
        ZapDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ConstantSizes.padding_16),
            thickness = ConstantSizes.thickness_1
        )
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start
        ) {
            LinearProgressIndicatorWithTooltip()
            // This divider is held to a fixed 50.dp height and sits between the indicator and the
            // count column.
            ZapDivider(
                modifier = Modifier
                    .height(50.dp)
                    .padding(ConstantSizes.padding_16),
                thickness = ConstantSizes.thickness_1
            )
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // The count and its caption are literal text and are not bound to any data.
                ZapCustomText(text = "410", color = blue_2F52E0)
                Spacer(modifier = Modifier.height(ConstantSizes.padding_5))
                ZapCustomText(
                    text = "سفر انجام شده",
                    color = grey_F0F0F0
                )
            }
        }
        // SpaceBetween pushes the two cards to opposite edges of the full-width row, and
        // CenterVertically aligns them if their heights differ.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CardViewClub()
            CardViewClub()
        }
        // A second divider closes the cards section before the levels introduction.
        ZapDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(ConstantSizes.padding_16),
            thickness = ConstantSizes.thickness_1
        )
        // Section title shown directly above the levels introduction.
        ZapCustomText(text = "معرفی سطوح")
        LevelViewIntroduction()
    }
}
