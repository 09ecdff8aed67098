/*
 * Shows a modal out-of-shift notice: a close icon, a pair of overlapping images, a red heading and
 * a body text, laid out top to bottom on a white rounded card. The dialog's visibility is tied to
 * the shared isFleetOutOfShiftDialog state. Both the system dismiss request and the close icon
 * reset it to false. Nothing here sets it to true.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShiftDialog
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage

/**
 * Held as a composable lambda value rather than a function, so callers invoke it as
 * OutOfShiftDialog(). Dismissal by back press or outside tap only writes false into the shared
 * flag. Composing the lambda again while the flag stays true would reopen it.
 */
val OutOfShiftDialog: @Composable () -> Unit = {
    Dialog(onDismissRequest = {
        isFleetOutOfShiftDialog.value = false
    }, content = {
        Surface(shape = RoundedCornerShape(16.dp), color = white, content = {

            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
            ) {

                // The outer column puts the close-icon row above the content column.
                Column {
                    // End arrangement pins the close icon to the trailing edge, which becomes the
                    // left side under a right-to-left layout. The padding order is start 0, top
                    // 10, end 10, bottom 0.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(white)
                            .padding(0.dp, 10.dp, 10.dp, 0.dp),
                        horizontalArrangement = Arrangement.End
                    ) {

                        Image(painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // This repeats the onDismissRequest reset, so the close icon
                                    // and the system dismissal leave the shared state identical.
                                    isFleetOutOfShiftDialog.value = false
                                })

                    }

                    Column(
                        modifier = Modifier.background(white)
                    ) {

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The back image gets padding of start 50, top 25, end 20 and bottom
                            // 15 around a 93 by 84 dp box. The foreground image is sized 163.4 by
                            // 115.5 dp.
                            ComposableOverLappingImage(
                                backImage = R.drawable.group_9007,
                                forgroundImage = R.drawable.ic_sleep,
                                modifierBackImage = Modifier
                                    .padding(50.dp, 25.dp, 20.dp, 15.dp)
                                    .width(93.dp)
                                    .height(84.dp),
                                modifierForgroundImage = Modifier
                                    .width((163.4).dp)
                                    .height(115.5.dp)

                            )
                        }
                        // This fixed 15 dp gap separates the images from the heading.
                        Spacer(modifier = Modifier.height(15.dp))
                        // The heading is a literal string rather than a string resource, so it
                        // does not change with the resource locale. Start alignment follows the
                        // layout direction.
                        Text(
                            text = "خارج از شیفت کاری",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(10.dp, 5.dp, 0.dp, 0.dp),
                            color = red1,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.headlineMedium
                        )
                        // The body text comes from resources and is justified. Without
                        // fillMaxWidth, its width follows its content, up to the width of the
                        // parent column.
                        Text(
                            text = stringResource(id = R.string.out_of_shift_off_on_status),
                            modifier = Modifier.padding(10.dp, 12.dp, 0.dp, 0.dp),
                            color = cblack,
                            textAlign = TextAlign.Justify,
                            style = MaterialTheme.typography.labelMedium
                        )

                    }
                }

            }

        })

    })
}
