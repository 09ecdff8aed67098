/*
 * Shows a clickable required-field label made of a red asterisk followed by grey text. Tapping
 * anywhere on it sets the shared showDialog flag to true through the same action the calendar icon
 * uses.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.red_FEF1616
import com.sollevan.zap.zapdriver.ui.theme.fonts

internal class BirthDateRequiredLabel(
    private val showDialog: MutableState<Boolean>,
) {

    @Composable
    fun Content() {
        // Remembered per showDialog instance, so recomposition keeps one callback unless a new
        // state holder arrives.
        val clickAction = remember(showDialog) {
            BirthDateOpenDialogAction(showDialog)
        }
        val modifier = Modifier.clickable(onClick = clickAction)

        Text(
            modifier = modifier,
            text = buildAnnotatedString {
                // The asterisk style is left open, so the label below is nested inside it.
                pushStyle(
                    SpanStyle(
                        color = red_FEF1616,
                        fontSize = 14.sp,
                    ),
                )
                // The spaces around the asterisk sit inside the red span, so they take its 14.sp
                // size too.
                append(" * ")

                // Because this span sits inside the still-open red span, its own colour replaces
                // red for the label text, and its 14.sp size matches the outer span's.
                withStyle(
                    SpanStyle(
                        color = grey_F8F99A3,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = fonts,
                    ),
                ) {
                    append("تاریخ تولد")
                }
            },
        )
    }
}
