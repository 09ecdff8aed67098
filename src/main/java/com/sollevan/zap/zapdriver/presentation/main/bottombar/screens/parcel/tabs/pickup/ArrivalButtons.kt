/*
 * Lays out two equal-width buttons side by side. The left one calls onClickOne and is filled with
 * the caller's color. The right one runs onClickTwo, then onDismiss, then sets the caller-owned
 * icClickDisable flag to true. Writing that flag recomposes the row and disables the right button,
 * and it stays disabled until the caller resets the flag to false.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white

@Composable
fun ArrivalButtons(
    onClickOne: () -> Unit,
    color: Color,
    onClickTwo: () -> Unit,
    onDismiss: () -> Unit,
    icClickDisable: MutableState<Boolean>,
    textButtonOne: String,
    textButtonTwo: String
) {
    // spacedBy puts 10.dp between the buttons, and weight(1f) on both splits the rest evenly. For
    // example, a 360dp row gives each button 175dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left button has no enabled check and calls onClickOne directly. Only its fill
        // follows color; the border is always blue.
        Button(
            onClick = onClickOne,
            modifier = Modifier
                .weight(1f)
                .height(44.dp),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                containerColor = color
            ),
            border = BorderStroke(1.dp, blue_2F52E0)
        ) {
            Text(
                text = textButtonOne,
                color = white,
                style = MaterialTheme.typography.displaySmall,
                textAlign = TextAlign.Center,
            )
        }

        // Disabled once it has been clicked
        Button(
            onClick = {
                onClickTwo()
                onDismiss()
                icClickDisable.value = true
            },
            modifier = Modifier
                .weight(1f)
                .height(44.dp),
            enabled = !icClickDisable.value,
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                containerColor = white
            ),
            border = BorderStroke(1.dp, blue_2F52E0)
        ) {
            // The right button shows blue text on white, aligned to the start, unlike the centred
            // white text of the left button.
            Text(
                text = textButtonTwo,
                color = blue_2F52E0,
                style = MaterialTheme.typography.displaySmall,
                textAlign = TextAlign.Start,
            )
        }
    }
}
