/*
 * Shows a receipt for a wallet withdrawal and lets the user share it as an image.
 * PaymentReceiptScreen composes Receipt twice: once inside ScreenCapture as the capture source and
 * once in a scrolling column that the user sees. The button calls capture on the shared capture
 * state and sets isClick. On the following recomposition the function takes state.bitmap, if there
 * is one, and opens a share chooser through createIntent. Receipt reads the withdrawal amount and
 * tracking id from top-level state (dataAmount, uniqueId), and the screen loads ibanActive from
 * the data store.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.createIntent
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount
import com.sollevan.zap.zapdriver.utils.bottomsheet.detailsFactorNew
import com.sollevan.zap.zapdriver.utils.bottomsheet.uniqueId
import com.sollevan.zap.zapdriver.utils.common.MaskVisualTransformation
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.screen_captcher.ScreenCapture
import com.sollevan.zap.zapdriver.utils.screen_captcher.ScreenCaptureOptions
import com.sollevan.zap.zapdriver.utils.screen_captcher.rememberScreenCaptureState
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

@Composable
fun PaymentReceiptScreen(
    navController: NavController
) {
    val view = LocalView.current
    val context = LocalContext.current
    // isClick is the link between the capture button and the share step at the top of this
    // function; it is cleared on every pass through that step.
    val isClick = remember { mutableStateOf(false) }
    val isClickSave = remember { mutableStateOf(false) }
    val showDialog = remember { mutableStateOf(false) }
    val state = rememberScreenCaptureState()
    // This runs during composition, so the chooser opens from the recomposition that the isClick
    // change causes. If state.bitmap is still null at that point, the flag is cleared anyway and
    // nothing is shared.
    if (isClick.value) {
        val bitmap = state.bitmap
        if (bitmap != null) {
            val intent = Intent.createChooser(createIntent(bitmap), "ارسال تصویر به دیگران")
            ZapApp.activity.startActivity(intent)
        }
        isClick.value = false
    }
    // The font scale is fixed at 1 and the layout is forced right-to-left, so the system text-size
    // setting does not change the receipt's size. The captured image and the visible screen use
    // the same settings.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = LocalDensity.current.density, fontScale = 1f
        ), LocalLayoutDirection provides LayoutDirection.Rtl
    ) {
        var ibanActive by remember { mutableStateOf("") }

        // With Unit as the key, this effect starts once per entry into composition and keeps
        // collecting the flow. Null values are skipped, so ibanActive keeps the last non-null
        // value and stays "" until one arrives.
        LaunchedEffect(key1 = Unit) {
            dataStore.getIbanActive(ZapApp.context).collect {
                if (it != null) {
                    ibanActive = it
                }

            }
        }
        // The bitmap that state produces comes from this separate Receipt instance, not from the
        // visible copy below. Both get the same ibanActive, so they show the same data.
        ScreenCapture(
            screenCaptureState = state,
            content = {
                Receipt(ibanActive)
            },
        )
        // Box stacks its children, so the button Row below is drawn over the bottom of the
        // scrolling column and does not take part in the scroll.
        Box(

            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
                    .blur(showBlureWallet.value)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(white)
                        .padding(15.dp),
                    verticalArrangement = Arrangement.Top,

                    ) {
                    Row(
                        modifier = Modifier
                            .background(white)
                            .padding(bottom = 10.dp),

                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "",
                            modifier = Modifier

                                .width(30.dp)
                                .height(30.dp)
                                .padding(bottom = 10.dp)
                                .background(white)
                                .clickable {
                                    // Besides the local flags, this resets showCashBottomSheet,
                                    // which is state shared outside this screen.
                                    showDialog.value = false
                                    isClick.value = false
                                    isClickSave.value = false
                                    showCashBottomSheet.value = false

                                    navController.popBackStack()

                                    // popUpTo the graph's start destination (not inclusive) clears
                                    // everything above the start destination before the profile
                                    // route is pushed. launchSingleTop stops a second profile
                                    // entry from being stacked if it is already on top.
                                    navController.navigate(BottomBarScreen.ProfileScreen.route) {
                                        popUpTo(navController.graph.startDestinationId)
                                        launchSingleTop = true
                                    }
                                },
                        )
                        Text(
                            text = "رسید",
                            modifier = Modifier.padding(start = 120.dp , bottom = 10.dp),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight(500),
                                color = cblack,
                                fontFamily = fonts,
                                textAlign = TextAlign.Start,
                            ))
                    }
                    Receipt(ibanActive)
                }
            }
            Row(
                modifier = Modifier
                    .background(white)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Center
            ) {



                Button(
                    shape = RoundedCornerShape(size = 8.dp),
                    modifier = Modifier
                        .height(44.dp)
                    ,
                    onClick = {
                        val options = ScreenCaptureOptions(
                            customHeight = view.measuredHeight * 4
                        )
                        state.capture(options=options)
                        isClick.value = true
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = white)
                ) {
                    Text(text = "رسید")
                }
            }

        }

    }




}

/**
 * Receipt emits its Spacers, Columns and Rows as siblings with no container of its own, so their
 * arrangement depends on the caller's layout. In the screen's Column they stack vertically.
 */
@Composable
internal fun Receipt(ibanActive: String) {

    Spacer(modifier = Modifier.height(15.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)

    ) {
        Image(
            painter = painterResource(id = R.drawable.success_icon_wallet),
            contentDescription = "",
            modifier = Modifier
                .size(85.dp)
        )
        Text(
            "برداشت از کیف پول", color = grey2,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center
        )
        val maskDataAmount = remember { ThousandSeparatorTransformation() }
        // Keyed on dataAmount.value, so the thousand-separator filter runs again only when the
        // amount changes. Only the resulting text is used, not its offset mapping.
        val maskTransformationAmount = remember(dataAmount.value) {
            maskDataAmount.filter(
                AnnotatedString(
                    dataAmount.value
                )
            )
        }
        // Two spans are joined into one Text: the grouped amount in larger type, followed by the
        // currency label in a lighter, smaller style.
        Text(
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontFamily = fonts,
                        fontWeight = FontWeight(400),
                        fontSize = 24.sp,
                        color = cblack,

                        )
                ) {
                    append(maskTransformationAmount.text)
                }
                withStyle(
                    style = SpanStyle(
                        fontFamily = fonts,
                        fontWeight = FontWeight(300),
                        fontSize = 20.sp,
                        color = cblack
                    )
                ) {
                    append(" ریال ")
                }
            })
    }
    Spacer(modifier = Modifier.height(12.dp))

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        horizontalArrangement = Arrangement.Center,


        ) {
        // The background is drawn with a 20 dp corner before padding, and the content is then
        // clipped to a 15 dp corner inside that padding. This makes a pill-shaped badge whose
        // inner content has slightly tighter rounding.
        Row(
            modifier = Modifier
                .width(111.dp)
                .height(27.dp)
                .background(Color(0xFF00B721), shape = RoundedCornerShape(20.dp))
                .padding(horizontal = 3.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(15.dp)),
            horizontalArrangement = Arrangement.spacedBy(5.dp),

            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.suc_icon_small),
                contentDescription = "",
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp)
                    .padding(1.dp),

                )
            Text(
                "برداشت موفق",
                color = Color(0xFFE6FAE9), style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
        }
    }
    Spacer(modifier = Modifier.height(35.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        verticalArrangement = Arrangement.Top,


        ) {
        // This assumes the date utility returns a date part and a time part separated by a space,
        // with the date split by two dashes. The display reorders them: an input "A-B-C T" is
        // shown as "T - A/B/C". A string without a space or without two dashes would throw on the
        // index access.
        val dateTimeParts = DateUtil.getCurrentDatePersianMMDDYYmmss().split(" ")
        val dateParts = dateTimeParts[0].split("-")
        detailsFactorNew(
            "زمان ",
            "${dateTimeParts[1]} - ${
                dateParts[0]
            }/${
                dateParts[1]
            }/${
                dateParts[2]
            }"
        )
        // The mask has six groups of four positions and one group of two, 26 in all.
        val maskString = "#### #### #### #### #### #### ##"

        val maskData = remember { MaskVisualTransformation(maskString) }


        // The remember key is the same value that gets masked, so an empty ibanActive is keyed and
        // filtered as "-". The filter runs again only when that effective value changes.
        val maskTransformation = remember(if (ibanActive != "") ibanActive else "-") {
            maskData.filter(
                AnnotatedString(
                    if (ibanActive != "") ibanActive else "-"
                )
            )
        }
        // Only the plain text of the transformed result is passed on; any span styling and offset
        // mapping from the mask are dropped.
        detailsFactorNew(
            "واریز به حساب",
            maskTransformation.text.text
        )

        detailsFactorNew(
            "شماره پیگیری",
            if (uniqueId.value.length > 0) "${uniqueId.value}" else "-",
        )

        detailsFactorNew(
            "توضیحات", "-"
        )
    }
    Spacer(modifier = Modifier.height(10.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.logo_yellow),
            contentDescription = "",
            modifier = Modifier
                .width(122.4.dp)
                .height(122.3.dp)
        )
    }
}

/**
 * Compresses the bitmap into the file in the given format and quality. use closes the stream even
 * when compress or flush throws. Any IOException, including one from opening the file, is passed
 * on to the caller.
 */
@Throws(IOException::class)
private fun writeBitmap(file: File, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    FileOutputStream(file).use { out ->
        bitmap.compress(format, quality, out)
        // Flushing inside use pushes the buffered bytes out before the stream is closed.
        out.flush()
    }
}
