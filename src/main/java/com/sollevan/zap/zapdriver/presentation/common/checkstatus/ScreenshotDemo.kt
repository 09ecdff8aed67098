/*
 * Shows a modal dialog that previews a captured screenshot and lets the user share it or close it.
 * The caller passes an ImageResult, which decides whether the bitmap or a retry message is shown.
 * It also passes a lambda that builds the share Intent only when the share button is tapped, and
 * an onDismiss handler used by both the cancel button and the system dismiss gesture. The layout
 * direction is forced to right-to-left, so every "start" edge and Arrangement.Start in the layout
 * means the right side.
 */
package com.sollevan.zap.zapdriver.presentation.common.checkstatus

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.BorderStroke
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.camera_utils.screenshot.ImageResult

/**
 * Renders only while it is in the composition, so the caller must stop calling it, typically from
 * onDismiss, to close it. The share button never calls onDismiss, so the dialog stays open after
 * sharing.
 */
@Composable
fun ImageAlertDialog(
    imageResult: ImageResult,
    callback: () -> Intent,
    onDismiss: () -> Unit,
) {
    // Overrides the ambient direction so Persian labels and the icon line up from the right,
    // regardless of the device locale.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // onDismissRequest fires on back press or an outside tap and routes to the same onDismiss
        // as the cancel button.
        Dialog(
            onDismissRequest = { onDismiss() }
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = white
            ) {
                // Padding is applied on the start, end and bottom only, so the header row sits
                // flush against the top of the rounded surface.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        CompositionLocalProvider(
                            LocalLayoutDirection provides LayoutDirection.Rtl
                        ) {

                            // Header row: with right-to-left layout and Arrangement.Start, the
                            // camera icon sits at the right edge and the label follows to its
                            // left.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(white),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ico_camera),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(35.dp)
                                )
                                // start = 16.dp resolves to right padding under right-to-left
                                // layout, which puts a 16dp gap between the icon and the label.
                                Text(
                                    text = "اشتراک گذاری",
                                    modifier = Modifier.padding(start = 16.dp),
                                    color = grey2,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))


                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Success shows the bitmap and Error shows a retry message. Any
                                // other ImageResult state leaves this row empty apart from its
                                // 10dp padding.
                                when (imageResult) {
                                    is ImageResult.Success -> {

                                        CompositionLocalProvider(
                                            LocalLayoutDirection provides LayoutDirection.Rtl
                                        ) {
                                            // Fixed 300 by 600 dp box. A tall screenshot is
                                            // bounded by the 600dp height, while the image width
                                            // is pinned to the column width.
                                            Column(
                                                modifier = Modifier
                                                    .width(300.dp)
                                                    .height(600.dp),
                                                horizontalAlignment = Alignment.CenterHorizontally
                                            ) {
                                                Row(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.Start,
                                                ) {
                                                    // Inside a Row this Spacer adds only height, giving
                                                    // the row a 20dp minimum height and no horizontal
                                                    // gap.
                                                    Spacer(modifier = Modifier.height(20.dp))
                                                    // Only the width is constrained, so the image height
                                                    // follows the bitmap's aspect ratio within the 600dp
                                                    // column. The 1dp grey border outlines the
                                                    // screenshot against the white surface.
                                                    Image(
                                                        modifier = Modifier
                                                            .width(300.dp)
                                                            .border(1.dp, grey1),
                                                        bitmap = imageResult.data.asImageBitmap(),
                                                        contentDescription = null,
                                                    )
                                                }
                                            }
                                        }
                                    }

                                    is ImageResult.Error -> {
                                        // Shown when capture failed. It gives no action of its
                                        // own, so the user can only cancel or try to share.
                                        Text(text = "لطفا مجددا تلاش کنید!")
                                    }

                                    else -> {}
                                }

                            }

                            Spacer(modifier = Modifier.height(20.dp))

                            // Two 144dp buttons separated by 10dp. Under right-to-left layout, the
                            // first declared button, cancel, appears on the right.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(10.dp)
                            ) {

                                // RoundedCornerShape(20) is a percentage of the smaller side. For
                                // the 44dp height this gives corners of about 8.8dp.
                                Button(
                                    onClick = { onDismiss() },
                                    modifier = Modifier
                                        .width(144.dp)
                                        .height(44.dp),
                                    shape = RoundedCornerShape(20),
                                    colors = ButtonDefaults.buttonColors(containerColor = red0),
                                    border = BorderStroke(1.dp, red0)
                                ) {
                                    Text(text = "لغو", color = white, fontSize = 14.sp)

                                }
                                // The share Intent is built here, at click time, by calling
                                // callback, so its contents reflect the state when the button is
                                // pressed.
                                Button(
                                    onClick = {
                                        try {
                                            // createChooser wraps the caller's Intent so the
                                            // system shows an app picker with the given title
                                            // instead of launching a single default app.
                                            val intent = Intent.createChooser(
                                                callback.invoke(),
                                                "به اشتراک گذاری ..."
                                            )
                                            // Launches from the application context held by ZapApp
                                            // rather than from an Activity. Any exception thrown
                                            // here or by callback is caught and ignored, so a
                                            // failed share leaves the dialog open with no message.
                                            ZapApp.context.startActivity(intent)
                                        } catch (e: Exception) {
                                        }
                                    },
                                    modifier = Modifier
                                        .width(144.dp)
                                        .height(44.dp),
                                    shape = RoundedCornerShape(20),
                                    colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),
                                    border = BorderStroke(1.dp, blue_2F52E0)
                                ) {
                                    // Its label matches the header text, and its blue fill and
                                    // border distinguish it from the red cancel button.
                                    Text(text = "اشتراک گذاری", color = white, fontSize = 14.sp)
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
