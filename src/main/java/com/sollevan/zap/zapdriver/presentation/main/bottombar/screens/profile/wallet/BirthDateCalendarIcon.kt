/*
 * Draws a tinted calendar icon that acts as a tap target for opening the birth date dialog.
 * Tapping it only sets the shared showDialog flag to true, and whatever observes that state
 * decides what to show.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0

internal class BirthDateCalendarIcon(
    private val showDialog: MutableState<Boolean>,
) {

    @Composable
    fun Content() {
        // Keyed on showDialog, so the same callback object survives recomposition and is rebuilt
        // only when a different state holder is passed in.
        val clickAction = remember(showDialog) {
            BirthDateOpenDialogAction(showDialog)
        }
        val modifier = Modifier.clickable(onClick = clickAction)

        Icon(
            modifier = modifier,
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = "Select birth date",
            tint = blue_2F52E0,
        )
    }
}
