/*
 * Draws a dialog card: a rounded white surface holding a centred illustration, then a title and
 * body block and a pair of buttons. The text block and the buttons are each wrapped in a scope
 * that forces right-to-left layout and ignores the system font-size setting. Content keeps no
 * state of its own. It hands body and title to ArrivalTitleAndBody, and passes every other
 * parameter, including the shared MutableState flag, to ArrivalButtons.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.Image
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
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * ArrivalButtons receives the seven remaining parameters by position, in the same order they are
 * declared here. Reordering either list can silently swap onClickOne, onClickTwo and onDismiss,
 * because all three share the type () -> Unit.
 */
@Composable
    internal fun Content(
        body: String,
        title: String,
        onClickOne: () -> Unit,
        color: Color,
        onClickTwo: () -> Unit,
        onDismiss: () -> Unit,
        icClickDisable: MutableState<Boolean>,
        textButtonOne: String,
        textButtonTwo: String
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = white
        ) {
            // The 10dp side padding makes the content area 20dp narrower than the Surface.
            Box(
                modifier = Modifier.padding(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //image
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The illustration has a fixed 162.4 by 115 dp size, and the full-width
                        // Row centres it horizontally.
                        Image(
                            modifier = Modifier
                                .width(162.4.dp)
                                .height(115.dp),
                            painter = painterResource(id = R.drawable.ic_location_error),
                            contentDescription = ""
                        )
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    // The overrides apply only inside this lambda, so the image and spacers keep
                    // the inherited direction. Density keeps the current density but sets
                    // fontScale to 1f, so sp text renders as if the user's font-size setting were
                    // at its default, while dp sizes stay unchanged.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Rtl,
                        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
                    ) {
                        //title and body Composable
                        ArrivalTitleAndBody(body,title)
                    }


                    Spacer(modifier = Modifier.height(15.dp))

                    // This repeats the text block's overrides in a separate scope, so editing one
                    // block does not affect the other.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Rtl,
                        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
                    ) {
                        //Button Composable
                        ArrivalButtons(
                            onClickOne,
                           color,
                            onClickTwo,
                            onDismiss,
                            icClickDisable,
                            textButtonOne,
                            textButtonTwo
                        )
                    }

                }
            }
        }

    }
