/*
 * Renders a simple dialog body: a colored title, body text and one action button stacked in a
 * white column. The caller supplies all text and colors. Pressing the button runs onClick and then
 * onDismiss, so the dialog closes after its action. The gps flag switches the button between full
 * width and a fixed 130 dp width aligned to the end.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Every parameter is required, and onDismiss is reached only through the single button's click.
 */
@Composable
fun DialogBodyContent(
    gps: Boolean,
    body: String,
    titleColor: Color,
    title: String,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    color: Color,
    borderButton: Color,
    textButtonOne: String,
    textColorBtn: Color
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(white)
            .padding(start = 5.dp, end = 5.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        //Title
        Text(
            text = buildAnnotatedString {
                // The single span lets titleColor override whatever color displayMedium would give
                // the title.
                withStyle(
                    style = SpanStyle(
                        color = titleColor
                    )
                ) {
                    append(title)
                }
            },
            style = MaterialTheme.typography.displayMedium
        )

        Spacer(modifier = Modifier.height(8.dp))
        //bOdy
        Text(
            text = body,
            modifier = Modifier.wrapContentWidth(),
            color = cblack,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.labelMedium,
        )
        // The fixed 20 dp gap separates the button from the body, because SpaceBetween spreads
        // children only when the column is taller than its content.
        Spacer(modifier = Modifier.height(20.dp))

        // Both the row alignment and the button modifier read gps, so a gps dialog shows a
        // full-width button and any other shows a 130 dp button at the end.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (gps) Arrangement.Center else Arrangement.End
        ) {
            // onClick runs before onDismiss, so the action happens while the dialog is still
            // shown.
            Button(
                onClick = {
                    onClick()
                    onDismiss()
                },
                modifier = if (gps)Modifier
                    .fillMaxWidth()
                    .height(44.dp) else Modifier
                    .width(130.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.buttonColors(
                    containerColor = color,
                ),
                border = BorderStroke(1.dp, borderButton)
            ) {
                Text(
                    text = textButtonOne,
                    color = textColorBtn,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}
