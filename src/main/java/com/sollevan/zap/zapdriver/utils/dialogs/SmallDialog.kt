/*
 * Shows a small modal dialog with a coloured title, a body text and one tappable action text, laid
 * out right to left and sized so the user's font scale is ignored. The caller decides whether the
 * dialog exists by whether it calls smallDialog at all, and gets a single onDismiss callback for
 * every way the dialog can close. A preview function renders content in the app theme for the
 * design tool.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.sollevan.zap.zapdriver.ui.theme.ZapDriverTheme
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Every text and colour parameter has a default, and the text defaults are right-to-left strings;
 * only onDismiss must be passed. To hide the dialog, the caller has to stop composing it from
 * inside onDismiss, because nothing here keeps a visible flag of its own.
 */
@Composable
fun smallDialog(
    title: String = "دسترسی به موقعیت مکان",
    body: String = ".برای استفاده از اپلیکیشن دسترسی به مکان خود را فعال نمایید",
    textButton:String="فعال سازی",
    color: Color = orange2,
    titleColor: Color = orange2,
    textColorBtn:Color = orange2,
    onDismiss: () -> Unit,
) {
    // This size overrides the size from headlineMedium in all three Text calls. Because fontScale
    // is fixed to 1 below, 12.sp always becomes 12 times the screen density in pixels; for
    // example, at a density of 2.0 it is 24 px, whatever the user's font setting is.
    val fontSize = 12.sp
    val selectedRow = remember { mutableStateOf("") }
    // Right-to-left layout, ignoring the system font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(
            LocalDensity.current.density, fontScale = 1f
        )
    ) {
        // Dialog draws in its own window above the screen. onDismissRequest runs when the user
        // presses back or taps outside the dialog.
        Dialog(
            onDismissRequest = { onDismiss() },
        ) {
            // The white Surface gives the dialog its rounded 10dp corners and its background.
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = white
            ) {
                Box(
                    contentAlignment = Alignment.Center,

                    ) {
                    Column(
                        modifier = Modifier.padding(15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Under the right-to-left direction set above, Alignment.Start puts the
                        // title and body against the right edge.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(white)
                                .padding(vertical = 0.dp, horizontal = 5.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The title's colour comes from the color parameter through a
                            // SpanStyle, and that span colour takes precedence over the colour in
                            // the typography style.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = color
                                        )
                                    ) {
                                        append(title)
                                    }
                                },
                                fontSize = fontSize,
                                style = MaterialTheme.typography.headlineMedium,
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = body,
                                fontSize = fontSize,
                                style = MaterialTheme.typography.headlineMedium,
                            )
                            Spacer(modifier = Modifier.height(10.dp))


                            // Under the right-to-left direction, Arrangement.End pushes the action
                            // text to the left edge of the row.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .padding(vertical = 0.dp, horizontal = 5.dp),
                                horizontalArrangement = Arrangement.End,
                            ) {
                                // The action is a clickable Text, not a Button, so its touch area
                                // is only as large as the text plus its padding.
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = textColorBtn
                                            )
                                        ) {
                                            append(textButton)
                                        }
                                    },
                                    modifier = Modifier.clickable {
                                        // Tapping the action calls the same onDismiss as back or
                                        // an outside tap, so the caller cannot tell the two apart.
                                        onDismiss()
                                    },
                                    fontSize = fontSize,
                                    style = MaterialTheme.typography.headlineMedium,
                                )
                            }


                        }
                    }
                }
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
fun smallDialogP() {
    // Wraps the content held by ComposableSingletonsSmallDialog.lambda1 in ZapDriverTheme, so the
    // preview shows it with the app's colours and typography.
    ZapDriverTheme(content = ComposableSingletonsSmallDialog.lambda1)
}
