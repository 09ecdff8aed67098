/*
 * Draws the body of a two-button dialog: a colored title over a bold body, then a row of two
 * fixed-size buttons. Each button runs its own action and then onDismiss, so dismissal follows
 * whichever button is pressed. Content() emits three top-level nodes rather than one wrapper, so
 * the caller's layout decides how they stack. ZapDialogTwoButtonOverlay places them in a Column.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * color is used twice: for the title text and as the fill of button one. fontSize affects only the
 * two button labels; the title and body stay at 14.sp.
 */
internal class ZapDialogTwoButtonContent(
    private val body: String,
    private val color: Color,
    private val title: String,
    private val onClickTwo: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onClickOne: () -> Unit,
    private val borderButton: Color,
    private val textButtonTwo: String,
    private val fontSize: TextUnit,
    private val textButtonOne: String
) {
    @Composable
    fun Content() {
        // The white background and 5dp side inset cover only the title and body, not the spacer or
        // button row emitted after this Column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(
                    start = 5.dp,
                    top = 0.dp,
                    end = 5.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.SpaceBetween,
        )
        {
            // The annotated string has a single span covering the whole title, so every character
            // takes color. Weight 500 keeps the title lighter than the body at 700.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = color)) {
                        append(title)
                    }
                },
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = fonts,
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                modifier = Modifier.wrapContentWidth(),
                text = body,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = fonts,
                )
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // SpaceBetween pushes the two buttons to opposite edges. Under the right-to-left direction
        // set by the overlay, the first child (button two) sits on the right and button one on the
        // left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            val colorButton = white
            // The Int argument is a percentage of the shorter side. On a 124 by 44dp button each
            // corner rounds by 20% of 44, which is 8.8dp.
            val shapeButton = RoundedCornerShape(20)

            // remember keyed on both callbacks keeps the same click lambda across recompositions.
            // A new one is built only when either callback changes.
            Button(
                modifier = Modifier.width(124.dp).height(44.dp),
                shape = shapeButton,
                onClick = remember(onClickTwo, onDismiss) {
                    {
                        // The action runs before onDismiss. If it throws, onDismiss is never
                        // called.
                        onClickTwo()
                        onDismiss()
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = colorButton),
                border = BorderStroke(1.dp, grey1)
            ) {
                Text(text = textButtonTwo, fontSize = fontSize)
            }

            // This button uses the same size and shape as button two. It is filled with color and
            // outlined with borderButton, while button two is white with a grey1 outline.
            Button(
                modifier = Modifier.width(124.dp).height(44.dp),
                shape = shapeButton,
                onClick = remember(onClickOne, onDismiss) {
                    {
                        onClickOne()
                        onDismiss()
                    }
                },
                colors = ButtonDefaults.buttonColors(containerColor = color),
                border = BorderStroke(1.dp, borderButton)
            ) {
                // Both labels use fontSize as given. Inside the overlay, the pinned font scale
                // stops user settings from enlarging them past the 124dp button width.
                Text(text = textButtonOne, fontSize = fontSize)
            }
        }
    }
}
