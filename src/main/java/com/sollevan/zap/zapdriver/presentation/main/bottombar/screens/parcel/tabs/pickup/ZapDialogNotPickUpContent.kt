/*
 * Renders the body of a confirmation dialog: a justified warning paragraph saying that refusing
 * carries a penalty, followed by a row of two fixed-size buttons. The caller supplies both button
 * labels, the fill colour of the second button and three callbacks. The first button only forwards
 * its tap to onClickOne. The second button runs onClickTwo and then onDismiss, so confirming also
 * closes the dialog from here. The composable keeps no state of its own.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Only the second button calls onDismiss. The first button never calls it, so tapping the first
 * button leaves any closing to whatever onClickOne does.
 */
@Composable
fun ZapDialogNotPickUpContent(
    onClickOne: () -> Unit,
    onClickTwo: () -> Unit,
    onDismiss: () -> Unit,
    color: Color,
    textButtonOne: String,
    textButtonTwo: String
) {
    // Only the warning text sits inside this Column. The Spacer and Row below are emitted straight
    // into the caller's layout scope, so how they stack depends on the parent layout.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .padding(start = 5.dp, end = 5.dp, top = 0.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            buildAnnotatedString {
                // Justify stretches each full line to the available width. TextIndent with
                // restLine at 0.sp keeps wrapped lines flush with the start edge.
                withStyle(
                    ParagraphStyle(
                        textAlign = TextAlign.Justify,
                        textIndent = TextIndent(restLine = 0.sp)
                    )
                ) {
                    withStyle(
                        style = SpanStyle(
                            color = cblack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = fonts
                        )
                    ) {
                        append("در صورت امتناع، ")
                    }
                    // This middle span is the only one set to W600, so the penalty word stands
                    // out. The three spans otherwise share colour, size and font family.
                    withStyle(
                        style = SpanStyle(
                            color = cblack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = fonts
                        )
                    ) {
                        append(" جریمه ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = cblack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = fonts
                        )
                    ) {
                        append(" خواهید شد، آیا مایل به ادامه این فرآیند هستید؟")
                    }
                }
            }
        )
    }
    // Adds a 20dp gap between the warning text and the buttons, provided the caller's layout
    // stacks them vertically.
    Spacer(modifier = Modifier.height(20.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // RoundedCornerShape(20) takes a percentage of the smaller side, so on the 44dp height the
        // corners come to about 8.8dp. The same shape is used on both buttons.
        Button(
            onClick = { onClickOne() },
            modifier = Modifier
                .width(124.dp)
                .height(44.dp),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                containerColor = white
            ),
            border = BorderStroke(1.dp, grey1)
        ) {
            Text(
                text = textButtonOne,
                color = grey2,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // SpaceBetween spreads the spare row width between the three children. With 124 + 5 + 124
        // = 253dp of content, a row 300dp wide leaves 47dp to share out.
        Spacer(modifier = Modifier.width(5.dp))
        // onClickTwo always runs before onDismiss, so its action fires before the dismiss callback
        // is invoked.
        Button(
            onClick = {
                onClickTwo()
                onDismiss()
            },
            modifier = Modifier
                .width(124.dp)
                .height(44.dp),
            shape = RoundedCornerShape(20),
            colors = ButtonDefaults.buttonColors(
                containerColor = color
            ),
            border = BorderStroke(1.dp, blue_2F52E0)
        ) {
            // The label is always white, so the color passed in must contrast with white for the
            // text to stay readable.
            Text(
                text = textButtonTwo,
                color = white,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
