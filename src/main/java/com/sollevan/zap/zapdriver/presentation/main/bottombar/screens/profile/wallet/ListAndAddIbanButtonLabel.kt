/*
 * Composable button content that shows pulsing white dots while showActiveIbanLoading is true and
 * otherwise a white titleMedium text, whose wording is picked by fromProfile.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.white

internal class ListAndAddIbanButtonLabel(
    private val showActiveIbanLoading:MutableState<Boolean>,
    private val fromProfile: Boolean,
):@androidx.compose.runtime.Composable
(RowScope) -> Unit{

    @Composable
    override fun invoke(rowScope: RowScope) {
        // Reading the state's value here makes the label recompose when a click action sets the
        // same MutableState to true, swapping the text for the dots.
        if (showActiveIbanLoading.value)
            DotsPulsing(
                color = white,
                alhpaDot = 1f
            )
        else
            Text(
                text = if (fromProfile) "ثبت" else "ادامه",
                color = white,
                style = MaterialTheme.typography.titleMedium
            )
    }

}
