/*
 * Two composable dialogs that show a coloured title above a centred picture and report dismissal
 * through the caller's closeDialog callback. smallDialogWithImage draws a static drawable, while
 * smallDialogWithLottie loads a raw Lottie resource and plays it in a loop. Both nest the same
 * layout: a white rounded Surface inside a Dialog, an outer padded Column, and an inner full-width
 * Column holding the Text and a centring Row. Neither keeps its own visibility state, so the
 * caller must stop composing the dialog once closeDialog is invoked.
 */
package com.sollevan.zap.zapdriver.utils.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Shows the drawable whose resource id is body under the title, and calls closeDialog when the
 * dialog is dismissed by tapping outside or pressing back.
 */
@Composable
fun smallDialogWithImage(
    title: String = "ورود با اثر انگشت",
    body: Int = R.drawable.union_1053,
    color: Color = orange2,
    closeDialog: () -> Unit
) {
    // One size is shared by the title in this dialog, and smallDialogWithLottie uses the same
    // value.
    val fontSize = 12.sp
    // Dismissal only forwards to closeDialog, so the dialog stays on screen until the caller
    // removes it from composition.
    Dialog(onDismissRequest = { closeDialog() }) {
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
                    // The padding arguments are start, top, end and bottom, giving a 5 dp inset on
                    // both sides and none vertically; Alignment.End places the title at the end
                    // edge, which depends on the current layout direction.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(white)
                            .padding(5.dp, 0.dp, 5.dp, 0.dp),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.End
                    ) {
                        // The title is built as an annotated string so that only its span takes
                        // the color parameter, for example green2 in the Lottie variant.
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(color = color),
                                ) { append(title) }

                            },
                            fontSize = fontSize
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // painterResource expects body to be a drawable id, so passing a raw
                            // resource id here would fail to load.
                            Image(
                                painterResource(id = body),
                                contentDescription = ""
                            )
                        }


                    }
                }
            }
        }
    }
}

/**
 * Same layout as smallDialogWithImage, except that body is a raw resource id for a Lottie file and
 * the content sits in a fixed 300 dp square.
 */
@Composable
fun smallDialogWithLottie(
    title: String = "ورود با اثر انگشت",
    body: Int = R.raw.happy_star,
    color: Color = green2,
    closeDialog: () -> Unit
) {
    // The composition is loaded asynchronously and stays null until the raw resource has been
    // parsed, so the first frames show no animation.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(body))
    val fontSize = 12.sp
    // Forcing right-to-left direction makes Alignment.End in the inner Column resolve to the left
    // edge inside this dialog.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Dialog(onDismissRequest = { closeDialog() }) {
            Surface(
                shape = RoundedCornerShape(10.dp),
                color = white
            ) {
                // The fixed 300 dp size limits the width that the fillMaxWidth children can take.
                Box(
                    modifier = Modifier.size(300.dp).background(white.copy(alpha = 0.2f)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.padding(15.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(white)
                                .padding(5.dp, 0.dp, 5.dp, 0.dp),
                            verticalArrangement = Arrangement.SpaceBetween,
                            horizontalAlignment = Alignment.End
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(color = color),
                                    ) { append(title) }

                                },
                                fontSize = fontSize
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // IterateForever keeps the animation looping for as long as the
                                // dialog stays in composition.
                                LottieAnimation(
                                    composition = composition,
                                    modifier = Modifier.fillMaxWidth(),
                                    iterations = LottieConstants.IterateForever,
                                )
                            }


                        }
                    }
                }

            }
        }
    }
}
