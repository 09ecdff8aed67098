/*
 * Shows a right-to-left status-check screen and lets the user share a screenshot of it. The
 * checklist rows come from the shared lists `listCheckStatus` and `Constants.listCheker`, together
 * with the `ping` state. `ListStatus` is composed twice. The copy inside `ScreenCapture` is the
 * source for the bitmap, and the copy in the white `Box` is the one the user sees. Pressing the
 * capture button starts a capture and sets `isShowCaptcherButtonSheet` to dim the screen. When
 * `isClickedScreen` later turns true, the bitmap is written to a file by `createIntent` and
 * offered through a share chooser. `sendSMS` builds a separate plain-text intent from the same
 * status strings.
 */
package com.sollevan.zap.zapdriver.presentation.common.checkstatus

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.domain.model.CheckStatusModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.isrefresh
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.camera_utils.screenshot.Utils
import com.sollevan.zap.zapdriver.utils.common.listCheckStatus
import com.sollevan.zap.zapdriver.utils.common.ping
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.screen_captcher.ScreenCapture
import com.sollevan.zap.zapdriver.utils.screen_captcher.ScreenCaptureOptions
import com.sollevan.zap.zapdriver.utils.screen_captcher.ScreenCaptureState
import com.sollevan.zap.zapdriver.utils.screen_captcher.ScreenShotResult
import com.sollevan.zap.zapdriver.utils.screen_captcher.isClickedScreen
import com.sollevan.zap.zapdriver.utils.screen_captcher.rememberScreenCaptureState
import com.sollevan.zap.zapdriver.utils.setSpaceV
import androidx.navigation.NavController
import java.util.ArrayList

/**
 * This is top-level state, so it outlives any single composition of the screen and keeps its value
 * after the user leaves. In this file it is set by the capture button and cleared only by the back
 * row.
 */
var isShowCaptcherButtonSheet = mutableStateOf(false)

/**
 * Lays out the capture host, the visible header and list, and the capture button. It also reacts
 * to two shared flags: `isShowCaptcherButtonSheet` for dimming and `isClickedScreen` for launching
 * the share chooser.
 */
@Composable
fun CheckStatusScreen(navController: NavController) {
    val viewContent = LocalView.current
    // Forces right-to-left layout, so `start` padding and `Arrangement.Start` sit on the right
    // edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        // the screen is dimmed while a capture is in progress
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white.takeIf {
                    // `takeIf` returns null when its predicate is false, and the elvis operator
                    // then picks the fallback. With the flag false the background is white, and
                    // with it true the background is `cblack`.
                    !isShowCaptcherButtonSheet.value
                } ?: cblack)
                .alpha(0.5f.takeIf {
                    // This uses the same pattern: the flag being true gives alpha 0.5, and false
                    // gives 1. Because alpha is applied to the whole Column, it covers the button
                    // and the list as well.
                    isShowCaptcherButtonSheet.value
                } ?: 1f),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val screenCaptureState: ScreenCaptureState =
                rememberScreenCaptureState() // build state with remember
            // Only this copy of `ListStatus` feeds the bitmap, so the captured image holds the
            // status rows without the header, divider or button.
            ScreenCapture(screenCaptureState = screenCaptureState) {// pass state to ScreenCapture Composable
                ListStatus(navController)
            }
            // Only an error result changes the UI, by showing its message as text, or an empty
            // string when the message is null. Every other result renders nothing here.
            when (val result = screenCaptureState.imageState) {
                is ScreenShotResult.Error -> {
                    Text(result.throwable.message ?: "")
                }

                else -> {
                }
            }
            // `isClickedScreen` is state read during composition, so setting it elsewhere
            // recomposes this block. The block runs at most once per set, because the flag is
            // cleared right after.
            if (isClickedScreen.value) {
                // If no bitmap exists yet, nothing is shared, but the flag is still cleared below.
                // The share therefore does not retry until the flag is set again.
                screenCaptureState.bitmap?.let { bm ->
                    val launchIntent = Intent.createChooser(createIntent(bmScreenShot = bm),"ارسال تصویر به دیگران")
                    ZapApp.activity.startActivity(launchIntent)
                }
                isClickedScreen.value = false
            }

            // A fully white box takes the rest of the Column and holds the visible copy of the
            // screen.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white),

            ) {
                Column(
                    verticalArrangement = Arrangement.Top
                ) {
                    // This header row acts as the back button: the whole row is clickable, not
                    // only the arrow icon.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, top = 15.dp, end = 15.dp, bottom = 0.dp)
                            .clickable {
                                navController.popBackStack()
                                // The dim flag is global, so it must be cleared on exit; otherwise
                                // the screen would open already dimmed next time.
                                isShowCaptcherButtonSheet.value = false
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                            tint = grey5
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = stringResource(id = R.string.check_status),
                            color = grey5,
                            style = MaterialTheme.typography.headlineMedium
                        )

                    }
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        thickness = 0.75.dp, color = grey2
                    )
                    // This is the visible copy of the list, drawn independently of the copy inside
                    // `ScreenCapture`.
                    ListStatus(navController)
                    setSpaceV(20.dp)

                }
                // This row is aligned to the bottom of the Box, so the capture button overlays the
                // bottom of the list instead of following it.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // On click, a capture is requested with a height of four times the host view's
                    // measured height in pixels. For example, a 2000 px view gives 8000. The dim
                    // flag is then set.
                    Button(
                        modifier = Modifier.height(44.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = white
                        ),
                        shape = RoundedCornerShape(8.dp),
                        onClick = {
                            screenCaptureState.capture(
                                ScreenCaptureOptions(
                                    viewHeightPx = viewContent.measuredHeight * 4
                                )
                            )
                            isShowCaptcherButtonSheet.value = true

                        }
                    ) {
                        Text(
                            text = stringResource(id = R.string.capture_this_screen),
                            style = TextStyle(color = cblack, fontSize = 14.sp, fontFamily = fonts)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the fixed set of checklist rows used by both the captured copy and the visible copy.
 */
@Composable
private fun ListStatus(navController: NavController) {
    // Keeps the current pixel density but forces font scale to 1, so the `sp` sizes in the rows
    // ignore the system font-size setting.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, 1f)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            setSpaceV(8.dp)
            // The rows are drawn for indices 0 to 4 and then 8. Entries 5, 6 and 7 get no row of
            // their own, but rows 4 and 8 read them.
            ListItemCheckStatus(listCheckStatus, grey2, Constants.listCheker, 0)
            ListItemCheckStatus(listCheckStatus, grey2, Constants.listCheker, 1)
            ListItemCheckStatus(listCheckStatus, grey2, Constants.listCheker, 2)
            ListItemCheckStatus(listCheckStatus, grey2, Constants.listCheker, 3)
            ListItemCheckStatus(listCheckStatus, grey2, Constants.listCheker, 4)
            ListItemCheckStatus(listCheckStatus, grey2, Constants.listCheker, 8)
        }
    }
}

/**
 * Draws one checklist entry, picking its layout by `index`. `listCheckStatus` must have an element
 * at `index`, and at 6 and 7 when `index` is 8. `listCheker` must have an element at `index`, and
 * at 5 when `index` is 4. The 8/9 branch reads `Constants.listCheker` directly rather than the
 * parameter.
 */
@Composable
fun ListItemCheckStatus(
    listCheckStatus: ArrayList<CheckStatusModel>,
    color: Color = grey2,
    listCheker: ArrayList<String>,
    index: Int
) {
    // This outer row is emitted for every index. For 8 and 9 its content is empty, but its 10 dp
    // top and bottom padding still adds blank space above their block.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // For indices other than 8 and 9, this shows the label from
            // `listCheckStatus[index].text`.
            if (index != 8 && index != 9) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = listCheckStatus[index].text,
                        style = TextStyle(color = cblack, fontSize = 13.sp, fontFamily = fonts)
                    )
                    // Only the entry at index 4 gets a refresh icon next to its label.
                    if (index == 4) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_refresh),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // restart the location service and refresh the parcel list
                                    val intent = Intent(ZapApp.activity, LocationService::class.java)
                                    // The service is stopped with one intent and then started with
                                    // a new one; the action strings are what tell the service
                                    // which operation is meant.
                                    intent.action = "actionStop"
                                    ZapApp.context.stopService(intent)
                                    val intent2 = Intent(ZapApp.activity, LocationService::class.java)
                                    intent2.action = "actionStart"
                                    ZapApp.context.startService(intent2)
                                    // `isrefresh` is shared state from the parcel screen, which
                                    // this only sets to true.
                                    isrefresh.value = true
                                },
                            colorFilter = ColorFilter.tint(blue_2F52E0)
                        )
                    }
                }
            }
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // This is the value line: a round dot in the row's `color`, followed by the status
                // text.
                if (index != 8 && index != 9) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Box(
                            modifier = Modifier
                                .width(10.dp)
                                .height(10.dp)
                                .background(color, RoundedCornerShape(50))
                        )
                        Spacer(modifier = Modifier.width(5.dp))

                        // The text is chosen per index. Index 2 shows the live `ping` state, index
                        // 4 shows `listCheker[5]`, and any other index such as 0 shows
                        // `listCheker[0]`.
                        Text(
                            text = if (index == 2) ping.value else if (index != 4) listCheker[index] else listCheker[5],
                            style = TextStyle(color = grey6, fontSize = 12.sp, fontFamily = fonts)
                        )
                    }
                }
                // Index 4 gets a second value line with `listCheker[4]`, so it shows entry 5 first
                // and entry 4 below it.
                if (index == 4) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Box(
                            modifier = Modifier
                                .width(10.dp)
                                .height(10.dp)
                                .background(color, RoundedCornerShape(50))
                        )
                        Spacer(modifier = Modifier.width(5.dp))

                        Text(
                            text = listCheker[index],
                            style = TextStyle(color = grey6, fontSize = 12.sp, fontFamily = fonts)
                        )
                    }
                }
            }
        }
    }
    // Indices 8 and 9 use a different block, in which the label can carry an icon and the value is
    // split into two texts pushed to opposite ends.
    if (index == 8 || index == 9) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = listCheckStatus[index].text,
                                style = TextStyle(
                                    color = cblack,
                                    fontSize = 13.sp,
                                    fontFamily = fonts
                                )
                            )
                            Spacer(modifier = Modifier.height(5.dp))
                            // Only index 8 shows the icon; it uses the drawable from entry 7 and
                            // the tint color from entry 6 of `listCheckStatus`.
                            if (index == 8) {
                                Icon(
                                    painter = painterResource(id = listCheckStatus[7].icon),
                                    contentDescription = "",
                                    modifier = Modifier.size(18.dp),
                                    tint = listCheckStatus[6].color
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(3.dp))
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .width(10.dp)
                                    .height(10.dp)
                                    .background(color, RoundedCornerShape(50))
                            )

                            Spacer(modifier = Modifier.width(5.dp))
                            // With `SpaceBetween` in a full-width row, the first part sits at the
                            // start edge and the second part at the end edge.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // the entry holds two parts separated by "split"
                                Text(
                                    text = Constants.listCheker[index].split("split")[0],
                                    style = TextStyle(
                                        color = grey6,
                                        fontSize = 12.sp,
                                        fontFamily = fonts
                                    )
                                )
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(SpanStyle(color = grey6, fontSize = 12.sp, fontFamily = fonts)) {
                                            // If the entry has no "split" marker, `split` returns
                                            // a one-element list, so index 1 throws and the text
                                            // stays empty. For example, "AsplitB" yields "A" and
                                            // "B", while "A" yields "A" and nothing.
                                            try {
                                                append(Constants.listCheker[index].split("split")[1])
                                            } catch (e: Exception) {
                                                // the second part is optional
                                            }
                                        }


                                    }
                                )


                            }
                        }

                    }
                }
            }
        }
    }

}


/**
 * Writes the screenshot to a PNG through `Utils.saveThumbnail`, passing folder "cache", a fixed
 * file name and the app's file-provider authority. It returns an `ACTION_SEND` intent that carries
 * the result as the stream.
 */
fun createIntent(bmScreenShot: Bitmap): Intent {
    val utils = Utils(ZapApp.context)
    val image =
        utils.saveThumbnail(
            bmScreenShot,
            "cache",
            "ZapExpressScreenShot.png",
            "com.sollevan.zap.zapdriver.fileprovider"
        )

    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "image/png"
    intent.putExtra(Intent.EXTRA_SUBJECT, "ارسال تصویر")
    intent.putExtra(Intent.EXTRA_TITLE, "به اشتراک گذاری")
    intent.putExtra(Intent.EXTRA_STREAM, image)
    // When `Utils` can build clip data for the saved image, it is attached to the intent alongside
    // the stream extra.
    utils.getClipDataThumbnail(image, ZapApp.context.contentResolver).also {
        it?.let {
            intent.clipData = it
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

    }
    // Assigning `flags` replaces any earlier value, so the read-URI grant is set whether or not
    // clip data was found. The assignment inside the block above sets the same value.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION


    return intent
}

/**
 * Builds an `ACTION_VIEW` plain-text intent from all status strings, without starting it.
 */
@SuppressLint("SuspiciousIndentation")
fun sendSMS(): Intent {

    val utils = Utils(context = ZapApp.context)
    val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.type = "text/plain"
        // `ArrayList.toString` produces a bracketed, comma-separated text. For example, entries
        // "a" and "b" become "[a, b]".
        intent.putExtra(Intent.EXTRA_TEXT,Constants.listCheker.toString())
        // The same text is offered as clip data when `Utils` returns a non-null clip.
        utils.getClipDataText(text = Constants.listCheker.toString()).also {
            it?.let {
                intent.clipData = it
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

        }
        // As in `createIntent`, this unconditional assignment leaves the flags as only the
        // read-URI grant.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        return intent


}
