/*
 * Builds the app's modal dialogs in Jetpack Compose. There are four variants: with or without a
 * header image, and with one or two buttons, and each draws its buttons through ButtonViewTwo.
 * Every dialog first forces right-to-left layout and a font scale of 1 through
 * CompositionLocalProvider, then opens a Dialog, so the sp sizes used here ignore the system
 * font-size setting. The dialogs hold no visibility state. The caller decides when a dialog is in
 * composition and must remove it in response to onDismiss or the click callbacks.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.ContentScale.Companion.FillBounds
import androidx.compose.ui.layout.ContentScale.Companion.FillWidth
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.blueEAEFFF
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.redF94646
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Flat, outlined action button shared by all the dialogs. The default modifier supplies the 124 by
 * 44 dp size, so a caller that passes its own modifier replaces that size and has to restate it,
 * as the outlined button in ZapDialogWithoutImage does. The click handler is passed straight to
 * Button and nothing is wrapped around it.
 */
@Composable
fun ButtonViewTwo(
    text: String,
    color: Color,
    border: Color,
    textColor: Color,
    fontSize: TextUnit,
    modifier: Modifier = Modifier
        .width(124.dp)
        .height(44.dp),
    onClick: () -> Unit,
) {
    // Lays the button out right-to-left whatever direction the caller uses, so the button matches
    // the RTL dialogs that host it.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // RoundedCornerShape(20) is a percentage of the shorter side. At the default 44 dp height
        // that gives 8.8 dp corners. Setting elevation to null removes the button's shadow, so
        // only the 1 dp border outlines it.
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(20),
            border = BorderStroke(1.dp, border),
            colors = ButtonDefaults.buttonColors(backgroundColor = color),
            elevation = null
        ) {
            // TextAlign.Center keeps a label centred when it wraps onto more than one line inside
            // the fixed-width button.
            Text(text = text, color = textColor, fontSize = fontSize, textAlign = TextAlign.Center)
        }
    }
}

/**
 * Image-header dialog with one action button. The button only calls onClick and does not dismiss
 * on its own, while a back press or an outside tap calls onDismiss. The gps flag changes only the
 * colour of the circle behind the foreground icon. The defaults describe a location-access prompt.
 */
@Composable
fun ZapDialogWithOneButton(
    forgraoundImage: Int = R.drawable.marker,
    backgroundImage: Int = R.drawable.group_9007,
    title: String = "دسترسی به موقعیت مکان",
    body: String = "برای استفاده از اپلیکیشن دسترسی به مکان خود را فعال نمایید.",
    textButtonOne: String = "فعال سازی",
    color: Color = blue_2F52E0,
    borderButton: Color = blue_2F52E0,
    textColorBtn: Color = grey1,
    titleColor: Color = blue_2F52E0,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    gps: Boolean = false,
) {
    // Keeps the current density but pins fontScale to 1. For example, with the system font scale
    // at 1.3, the 16.sp title still renders at 16 dp-equivalent, which keeps the text inside the
    // fixed-size header and buttons. Both locals reach the Dialog content below.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {
        // The lambda forwards back presses and outside taps to onDismiss. The dialog stays on
        // screen until the caller stops composing it.
        Dialog(onDismissRequest = { onDismiss() }) {
            Card(
                modifier = Modifier
                    .padding(16.dp),
                elevation = 0.dp,
                shape = RoundedCornerShape(4.dp),
                backgroundColor = white,
            ) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Fixed 256 by 90 dp header. Its width also sets how wide the Column, and so
                    // the Card, tends to be.
                    Box(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .width(256.dp)
                            .height(90.dp),
                    ) {
                        // Crop scales the background image until it covers the whole 256 by 90 box
                        // and trims the overflow, so the header keeps its proportions.
                        Image(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.Crop,
                            painter = painterResource(id = backgroundImage),
                            contentDescription = ""
                        )
                        // Centred 67 dp foreground icon over a circular fill. The fill is red when
                        // gps is true and light blue otherwise. FillWidth scales the drawable to
                        // the 67 dp width.
                        Image(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(67.dp)
                                .height(67.dp)
                                .background(
                                    color = if (gps) redF94646 else blueEAEFFF,
                                    shape = CircleShape,
                                ),
                            painter = painterResource(id = forgraoundImage),
                            contentScale = FillWidth,
                            contentDescription = ""
                        )
                    }
                    // The title sits lower, 24 dp instead of 8 dp, only when the header background
                    // is the large loading icon. The check compares resource ids, so any other
                    // drawable gets the 8 dp gap.
                    Text(
                        modifier = Modifier.padding(top = if (backgroundImage == R.drawable.ic_large_loading_icon) 24.dp else 8.dp),
                        text = title,
                        style = MaterialTheme.typography.h1,
                        fontSize = 16.sp,
                        color = titleColor
                    )
                    Text(
                        modifier = Modifier.padding(
                            top = 4.dp,
                            bottom = 8.dp,
                            start = 16.dp,
                            end = 16.dp
                        ),
                        text = body,
                        style = MaterialTheme.typography.h3,
                        color = grey3,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                    )
                    // The row holds a single button, which uses the button's default 124 by 44 dp
                    // size.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 16.dp),
                    ) {
                        ButtonViewTwo(
                            text = textButtonOne,
                            color = color,
                            border = borderButton,
                            textColor = textColorBtn,
                            fontSize = 14.sp,
                        ) {
                            // Only forwards the click. Closing the dialog afterwards is up to the
                            // caller's onClick.
                            onClick()
                        }
                    }

                }
            }
        }
    }
}

/**
 * Image-header dialog with two buttons. Back presses and outside taps are ignored, so the dialog
 * can only be left through the buttons. The first button also triggers onDismiss, but the second
 * only calls onClickTwo, so the caller must hide the dialog itself on that path.
 */
@Composable
fun ZapDialogWithTwoButton(
    forgraoundImage: Int = R.drawable.marker,
    backgroundImage: Int = R.drawable.group_9007,
    title: String = "",
    body: String = "",
    textButtonOne: String = "فعال سازی",
    textButtonTwo: String = "فعال سازی",
    color: Color = orange2,
    borderButton: Color = blue1,
    textColorBtn: Color = white,
    value: String = "",
    onDismiss: () -> Unit,
    onClickOne: () -> Unit,
    onClickTwo: () -> Unit,

    ) {
    // One size shared by both button labels, so the two buttons stay visually matched.
    val fontSize = 12.sp

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {
        // The empty lambda means a back press or a tap outside does nothing, and onDismiss is
        // never called from here.
        Dialog(onDismissRequest = { }) {
            Card(
                modifier = Modifier
                    .padding(8.dp),
                elevation = 0.dp,
                shape = RoundedCornerShape(4.dp),
                backgroundColor = white,
            ) {
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Box(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .width(256.dp)
                            .height(90.dp),
                    ) {
                        // Unlike the one-button dialog, FillBounds stretches the background to
                        // exactly 256 by 90 dp, so an image with other proportions will be
                        // distorted.
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            contentScale = FillBounds,
                            painter = painterResource(id = backgroundImage),
                            contentDescription = ""
                        )
                        Image(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .width(67.dp)
                                .height(67.dp),
                            painter = painterResource(id = forgraoundImage),
                            contentScale = FillWidth,
                            contentDescription = ""
                        )
                    }
                    // fillMaxWidth together with TextAlign.Center centres the title across the
                    // card even when it wraps.
                    Text(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        text = title,
                        style = MaterialTheme.typography.h1,
                        fontSize = 16.sp,
                        color = blue1
                    )
                    Text(
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        text = body,
                        style = MaterialTheme.typography.h3,
                        color = grey3,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp
                    )
                    Row(
                        modifier = Modifier.padding(16.dp),
                    ) {
                        // The first button always has a white fill, a white border and grey3 text;
                        // it runs onClickOne, then onDismiss. Only the second button uses the color
                        // and borderButton parameters.
                        ButtonViewTwo(
                            text = textButtonOne,
                            color = white,
                            border = white,
                            textColor = grey3,
                            fontSize = fontSize,
                            onClick = ClickOneThenDismiss(onClickOne, onDismiss)
                        )
                        // The confirming button takes its fill and border from color and
                        // borderButton and always uses white text. Its click does not dismiss.
                        ButtonViewTwo(
                            text = textButtonTwo,
                            color = color,
                            border = borderButton,
                            textColor = white,
                            fontSize = fontSize,
                            onClick = { onClickTwo() })

                    }
                }
            }
        }
    }
}

/**
 * Text-only dialog with a filled primary button and an outlined secondary one. The second button
 * calls onClickTwo only, so the caller decides whether that path also closes the dialog.
 */
@Composable
fun ZapDialogWithoutImage(
    title: String = "",
    body: String = "",
    textButtonOne: String = "فعال سازی",
    textButtonTwo: String = "فعال سازی",
    color: Color = orange2,
    borderButton: Color = blue1,
    textColorBtn: Color = white,
    value: String = "",
    onDismiss: () -> Unit,
    onClickOne: () -> Unit,
    onClickTwo: () -> Unit,
    cashOutViewModel: CashOutViewModel = viewModel(),
) {
    val configuration = LocalConfiguration.current

    // Same right-to-left direction and fixed font scale as the image dialogs.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {
        // A back press or an outside tap calls onDismiss; the first button runs onClickOne, then onDismiss.
        Dialog(
            onDismissRequest = { onDismiss() },
        ) {
            Card(
                modifier = Modifier
                    .padding(16.dp),
                elevation = 0.dp,
                shape = RoundedCornerShape(4.dp),
                backgroundColor = white,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The title uses the theme's button style, with its size overridden to 16.sp.
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = title,
                        style = MaterialTheme.typography.button,
                        fontSize = 16.sp,
                        color = grey1
                    )
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = body,
                        style = MaterialTheme.typography.h3,
                        color = grey1,
                        fontSize = 12.sp,
                        lineHeight = TextUnit.Unspecified
                    )
                    // fillMaxWidth followed by wrapContentSize(Center) stretches the row across
                    // the card and then centres the pair of buttons inside it. Without that, the
                    // buttons would hug the start side, which is the right edge in RTL.
                    Row(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center),
                    ) {
                        ButtonViewTwo(
                            text = textButtonOne,
                            color = color,
                            border = borderButton,
                            textColor = white,
                            fontSize = 12.sp,
                            onClick = {
                                onClickOne()
                                onDismiss()
                            })
                        // An 8 dp gap between the two 124 dp buttons, so the row needs 256 dp of
                        // content width.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The visible blue outline comes from the modifier border with 5 dp
                        // corners. The button's own border and fill are white, so its 20 percent
                        // shape does not show against the card. The modifier replaces the default
                        // size, so the 124 by 44 dp size is restated here.
                        ButtonViewTwo(
                            modifier = Modifier
                                .width(124.dp)
                                .height(44.dp)
                                .border(
                                    border = BorderStroke(
                                        width = 1.dp,
                                        color = blue1
                                    ), shape = RoundedCornerShape(5.dp)
                                ),
                            text = textButtonTwo,
                            color = white,
                            border = white,
                            textColor = blue1,
                            fontSize = 12.sp,
                            onClick = { onClickTwo() }
                        )

                    }
                }
            }
        }
    }
}

/**
 * Text-only dialog with one button. Every exit path ends in onDismiss, and the button runs
 * onClickOne first.
 */
@Composable
fun ZapDialogWithoutImageWithOneButton(
    title: String = "",
    body: String = "",
    textButtonOne: String = "فعال سازی",
    color: Color = orange2,
    borderButton: Color = orange2,
    textColorBtn: Color = white,
    value: String = "",
    onDismiss: () -> Unit,
    onClickOne: () -> Unit,
) {
    val configuration = LocalConfiguration.current

    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {
        // A back press, an outside tap and the single button (after onClickOne) lead to onDismiss.
        Dialog(onDismissRequest = { onDismiss() }) {
            Card(
                modifier = Modifier
                    .padding(8.dp),
                elevation = 0.dp,
                shape = RoundedCornerShape(4.dp),
                backgroundColor = white,
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // The title uses the caption style, with its size raised to 16.sp. The body
                    // below uses grey3, where the two-button text dialog uses grey1.
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = title,
                        style = MaterialTheme.typography.caption,
                        fontSize = 16.sp,
                        color = grey1
                    )
                    Text(
                        modifier = Modifier.padding(8.dp),
                        text = body,
                        style = MaterialTheme.typography.h3,
                        color = grey3,
                        fontSize = 12.sp
                    )
                    // The row is not widened to the card, so it wraps its single button. The 16 dp
                    // padding adds to the Column's own 16 dp.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .wrapContentSize(Alignment.Center),
                    ) {
                        // The fill and border are set to orange2 directly. Only the label colour
                        // comes from a parameter, textColorBtn.
                        ButtonViewTwo(
                            text = textButtonOne,
                            color = orange2,
                            border = orange2,
                            textColor = textColorBtn,
                            fontSize = 12.sp,
                            onClick = {
                                onClickOne()
                                onDismiss()
                            },
                        )
                    }
                }
            }
        }
    }
}
