/*
 * Draws the body of a dialog with a close icon, a title and body text block, and one action
 * button. A caller builds it with its callbacks and strings, then calls the instance as a
 * composable. It holds no state of its own; each composition reads the constructor values again.
 * The close icon calls only onDismiss. The button calls onClickOne and then onDismiss. The text
 * and button are laid out right-to-left, and their font size ignores the system font scale.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Content of the dialog without image and with one button: a close icon,
 * the [title]/[body] text laid out right-to-left, and a single button that
 * runs [onClickOne] and then [onDismiss].
 */
internal class DialogContentSlot(
    private val onDismiss: () -> Unit,
    private val title: String,
    private val body: String,
    private val onClickOne: () -> Unit,
    private val textButtonOne: String,
    private val textColorBtn: Color,
) {

    /**
     * As an operator, invoke lets a caller draw the slot with a trailing call, as in
     * DialogContentSlot(...)(), inside any composable scope.
     */
    @Composable
    operator fun invoke() {
        // The outer padding is uneven, 5 dp on top and 10 dp on the other sides, so the close icon
        // sits closer to the dialog's top edge.
        Box(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 5.dp,
                end = 10.dp,
                bottom = 10.dp
            ),
            contentAlignment = Alignment.Center

        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // This row is outside the right-to-left provider below, so Arrangement.End follows
                // the inherited direction: in a left-to-right app the icon sits at the right.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(white)
                        .padding(start = 2.dp, bottom = 10.dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The tap target is only the 24 by 24 dp image, and tapping it dismisses
                    // without calling onClickOne.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable { onDismiss() }
                    )
                }
                // The replacement Density keeps the current pixel density but fixes fontScale at
                // 1. At a system font scale of 1.3, the 14 sp text still renders as 14 dp instead
                // of about 18 dp. Both overrides cover the text, spacer and button inside.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl,
                    LocalDensity provides Density(
                        LocalDensity.current.density,
                        1f
                    )
                ) {
                    // Under right-to-left, the 5 dp start and end padding trade sides, and the
                    // text aligns to the right. With a single child, SpaceBetween just places it
                    // at the top.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(white)
                            .padding(start = 5.dp, top = 0.dp, end = 5.dp, bottom = 0.dp),
                        verticalArrangement = Arrangement.SpaceBetween
                    )
                    {
                        Text(
                            text = buildAnnotatedString {
                                // The title style stays open and also covers the body below.
                                pushStyle(
                                    SpanStyle(
                                        color = cblack,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = fonts
                                    )
                                )
                                append(title)
                                // This style nests inside the open title style. Only the weight
                                // differs, so the newline and body get W500 and keep the same
                                // color, size and font.
                                withStyle(
                                    style = SpanStyle(
                                        color = cblack,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W500,
                                        fontFamily = fonts
                                    )
                                ) {
                                    // The newline puts the body on its own line under the title.
                                    // An empty body leaves a blank second line.
                                    append("\n")

                                    append(body)
                                }
                            },
                        )

                    }
                    // CompositionLocalProvider adds no layout, so this spacer and the button row
                    // stack vertically in the outer Column.
                    Spacer(Modifier.height(20.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // RoundedCornerShape(20) is a percentage of the shorter side, so the 44 dp
                        // height gives corners of about 8.8 dp. If onClickOne throws, onDismiss is
                        // never reached. The border matches the container color, so no separate
                        // outline shows.
                        Button(
                            modifier = Modifier
                                .width(155.dp)
                                .height(44.dp),
                            onClick = {
                                onClickOne()
                                onDismiss()
                            },
                            shape = RoundedCornerShape(20),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = blue_2F52E0
                            ),
                            border = BorderStroke(1.dp, blue_2F52E0),
                            content = { Text(text = textButtonOne, color = textColorBtn) }
                        )
                    }
                }

            }
        }
    }
}
