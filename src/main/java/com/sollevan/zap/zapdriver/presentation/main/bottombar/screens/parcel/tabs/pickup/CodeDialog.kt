/*
 * Shows a full-screen form where the driver types a numeric code from the customer to confirm a
 * delivery, pickup or return, sends it to the view model, and reacts to the result. The type
 * string is mapped to a RequestType, which picks the labels, toast messages and picture. Each time
 * the screen is composed, it first reads two status values from the view model: the delivery
 * status and the swap status. It then shows a toast, navigates, and clears the fields it has
 * handled along with the shared showcodeDialog flag. On submit, the shared isReplacement flag
 * chooses swapByDriver or deliveryStatusByDriver, and both get the same SendDeliveryRM, built from
 * deliverySelected, Constants.lat/lng and the parsed code.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.delay

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.domain.model.Location
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.isReplacement
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.showcodeDialog
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_1b98e0
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.math.BigInteger

@Composable
fun CodeDialogScreen(
    navController: NavController,
    dispatchViewModel: DispatchViewModel,
    type: String,
) {
    // stays uninitialized for an unknown type; reading it then throws
    lateinit var requestType: RequestType
    // Maps the string argument onto a RequestType. For example, "RETURN" gives RequestType.RETURN,
    // which later selects the return picture and the non-DELIVER message variants. PICKUP also
    // falls into every non-DELIVER else branch below, so it gets the same wording as RETURN.
    when (type) {
        "DELIVER" -> {
            requestType = RequestType.DELIVER
        }
        "PICKUP" -> {
            requestType = RequestType.PICKUP
        }
        "RETURN" -> {
            requestType = RequestType.RETURN
        }
    }
    val configuration = LocalConfiguration.current
    // The text field value, which holds the text plus its selection, is remembered so typing
    // survives recomposition. It is cleared only after a successful delivery result.
    val text = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // This flag and the next one ask for a toast. onClick sets them, and the button's content slot
    // shows the toast and resets the flag on the next composition.
    val showDialogEmptyCode = remember { mutableStateOf(false)}
    val showDialogInvalidCode = remember { mutableStateOf(false)}
    // The branches below read the current delivery result during composition. At most one branch
    // runs per pass, checked in order: the internet flag, error text containing "878", any other
    // non-empty error, and finally success == 1.
    val deliveryStatus = dispatchViewModel.deliveryStatusByDriverStatus.value
    // When the delivery status reports the internet flag, this chain does nothing. The swap chain
    // below handles its own internet flag separately.
    if (deliveryStatus.internet) {
    } else if (deliveryStatus.error.contains("878")) {
        // error code 878: the entered delivery code is wrong
        SweetToastUtil.SweetError(
            "کد تحویل اشتباه است",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // The error is cleared in place on the status object so that later passes fall through to
        // the next branches instead of showing the same toast again.
        deliveryStatus.error = ""
        showcodeDialog.value = false
    }
    else if (deliveryStatus.error != "") {
        // Any other non-empty error text is shown to the user exactly as the view model supplied
        // it.
        SweetToastUtil.SweetError(
            deliveryStatus.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        deliveryStatus.error = ""
        showcodeDialog.value = false
    }
    else if (deliveryStatus.success == 1) {
        SweetToastUtil.SweetSuccess(
            if (requestType == RequestType.DELIVER) "تحویل مرسوله با موفقیت انجام شد" else "مرجوعی مرسوله با موفقیت انجام شد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // The code is cleared before leaving, so the field is empty if this screen is shown again
        // with remembered state.
        text.value = TextFieldValue("")
        // Navigates to the goods screen without popping this one first, unlike the swap success
        // path below.
        navController.navigate(BottomBarScreen.GoodsScreen.route)
        deliveryStatus.success = -1
        showcodeDialog.value = false

    }

    // The swap result is checked independently of the delivery result, so both chains can act in
    // the same composition pass if both hold results.
    val swapStatus = dispatchViewModel.swapByDriverStatus.value
    if (swapStatus.internet) {
        // For swaps, the internet flag sets the shared isInternetOk to false, whereas the delivery
        // chain ignores its own internet flag.
        isInternetOk.value = false
    } else if (swapStatus.error != "") {
        SweetToastUtil.SweetError(
            swapStatus.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        swapStatus.error = ""
        showcodeDialog.value = false
    }
    else if (swapStatus.success == 1) {
        SweetToastUtil.SweetSuccess(
            "تحویل مرسوله با موفقیت انجام شد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // Pops this screen, then navigates to the goods screen. popUpTo the graph's start
        // destination with inclusive = true clears the whole back stack, so pressing back does not
        // return to the code form. launchSingleTop keeps a second goods screen from being stacked.
        navController.popBackStack()
        navController.navigate(BottomBarScreen.GoodsScreen.route,{
            popUpTo(navController.graph.startDestinationId){
                inclusive = true
            }
            launchSingleTop = true
        })
        swapStatus.success = -1
        showcodeDialog.value = false

    }

    // Forces right-to-left layout and a font scale of 1 while keeping the device's pixel density.
    // This means the system font-size setting does not enlarge this screen's text.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)) {
        // A single-item LazyColumn makes the screen-tall content scrollable when the soft keyboard
        // takes up part of the window.
        LazyColumn() {
            item {
                // The Box is exactly one screen height in dp. The header Row and the form Column
                // overlap inside it, and the Column's 123dp top padding places the form below the
                // header.
                Box(modifier = Modifier.height(configuration.screenHeightDp.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.Start

                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp)
                                .clickable {
                                    // The back arrow pops this screen and resets the swap success
                                    // to -1, so a stale swap result is not handled again. It also
                                    // clears the shared showcodeDialog flag.
                                    navController.popBackStack()
                                    dispatchViewModel.swapByDriverStatus.value.success = -1
                                    showcodeDialog.value = false
                                },
                            tint = grey2
                        )

                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            text = buildAnnotatedString {
                                withStyle(
                                    style = SpanStyle(
                                        color = grey5,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W500,
                                        fontFamily = fonts
                                    )
                                ) {
                                    append(" ثبت ")
                                }

                                withStyle(
                                    style = SpanStyle(
                                        color = grey5,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W500,
                                        fontFamily = fonts
                                    )
                                ) {
                                    append(
                                        StringUtils.getBodyTextOTPCode(
                                            requestType
                                        )
                                    )
                                }
                            }
                        )
                    }

                    Column(
                        modifier = Modifier
                            .padding(top = 123.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            contentAlignment = Alignment.Center,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.group_9007),
                                contentDescription = ""
                            )
                            // A picture that depends on the type is layered over the background
                            // image and tinted blue. RETURN uses the return picture, and every
                            // other type uses the deliver logo.
                            Image(
                                painter = painterResource(
                                    id =
                                    if (requestType == RequestType.RETURN) {
                                        R.drawable.return_code_pic
                                    } else {
                                        R.drawable.deliver_logo
                                    }
                                ),
                                contentDescription = "",
                                colorFilter = ColorFilter.tint(blue_2F52E0)
                            )
                        }

                        Spacer(modifier = Modifier.height(17.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The instruction starts with the same code label in medium weight,
                            // followed by the rest of the sentence in normal weight. The embedded
                            // \n splits it over two lines.
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = cblack,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.W500,
                                            fontFamily = fonts
                                        )
                                    ) {
                                        append(
                                            StringUtils.getBodyTextOTPCode(
                                                requestType
                                            ) + " "
                                        )
                                    }

                                    withStyle(
                                        style = SpanStyle(
                                            color = cblack,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = fonts
                                        )
                                    ) {
                                        append(" را از مشتری دریافت کرده و در کادر زیر \nوارد نمایید.")
                                    }
                                }
                            )
                        }

                        Spacer(modifier = Modifier.height(17.dp))
                        Row(
                            modifier = Modifier
                                .background(white)
                                .padding(
                                    start = 20.dp,
                                    end = 20.dp,
                                    top = 0.dp,
                                    bottom = 0.dp
                                )
                                .width(configuration.screenWidthDp.dp),
                            horizontalArrangement = Arrangement.SpaceAround
                        ) {
                        Column {

                            // The keyboard flag starts true and nothing in this file sets it to
                            // false, so the first effect below always focuses the field and opens
                            // the keyboard.
                            val showKeyboard = remember { mutableStateOf(true) }
                            val focusRequester = remember { FocusRequester() }
                            val keyboard = LocalSoftwareKeyboardController.current
                            val focusManager = LocalFocusManager.current
                            val windowInfo = LocalWindowInfo.current


                            // Keyed on Unit, this runs once when the field enters composition. It
                            // requests focus, waits 100 ms so focus can settle, and then asks the
                            // keyboard controller to show. The safe call skips this step when no
                            // controller is available.
                            LaunchedEffect(Unit) {
                                if (showKeyboard.value) {
                                    focusRequester.requestFocus()
                                    delay(100)
                                    keyboard?.show()
                                }
                            }

                            // snapshotFlow turns isWindowFocused into a flow, so focus is
                            // requested again whenever the window regains focus, for example after
                            // a system dialog closes. Collection lasts until this effect leaves
                            // composition or windowInfo changes.
                            LaunchedEffect(windowInfo) {
                                snapshotFlow { windowInfo.isWindowFocused }.collect { isWindowFocused ->
                                    if (isWindowFocused) {
                                        focusRequester.requestFocus()
                                    }
                                }
                            }

                            // The text is centered with 1sp letter spacing and forced
                            // left-to-right, so digits read in normal order even though the
                            // surrounding layout is Rtl.
                            val style = LocalTextStyle.current.copy(
                                fontFamily = fonts,
                                fontSize = 15.sp,
                                letterSpacing = 1.sp,
                                textAlign = TextAlign.Center,
                                textDirection = TextDirection.Ltr
                            )

                            // Each edit stores the new value and requests focus again.
                            // KeyboardType.Phone only selects the keypad layout and does not
                            // filter characters, so non-digit text can reach the submit handler,
                            // where toInt rejects it.
                            OutlinedTextField(
                                value = text.value,
                                onValueChange = {
                                    text.value = it
                                    focusRequester.requestFocus()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(focusRequester)
                                    .defaultMinSize(minHeight = 44.dp),
                                textStyle = style,
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                                singleLine = true,
                                shape = RoundedCornerShape(8.dp),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedContainerColor = grey0, unfocusedContainerColor = grey0,
                                    cursorColor = blue_1b98e0,
                                    focusedBorderColor = blue_1b98e0,
                                    unfocusedBorderColor = grey0
                                )
                            )

                            Spacer(modifier = Modifier.height(20.dp))

                            // The button is always enabled. Only its color changes: blue when text
                            // is present, grey0 when the field is empty.
                            Button(
                                onClick = {
                                    if (text.value.text.length == 0) {
                                        showDialogEmptyCode.value = true
                                    } else {
                                        // Any exception here becomes the invalid-code toast. For
                                        // example, "12345" is sent as 12345, while "12a" or
                                        // "99999999999" (beyond Int range) throws
                                        // NumberFormatException. A deliverySelected value that is
                                        // not a BigInteger throws ClassCastException in the cast.
                                        // Text such as "-5" still parses and is sent.
                                        try {
                                            // The shared isReplacement flag picks the swap
                                            // request. Its result returns through
                                            // swapByDriverStatus and is handled by the swap chain
                                            // near the top.
                                            if (isReplacement) {
                                                dispatchViewModel.swapByDriver(
                                                    SomeUtils.header,
                                                    SendDeliveryRM(
                                                        deliverySelected.value as BigInteger,
                                                        Location(Constants.lat, Constants.lng),
                                                        text.value.text.toInt()
                                                    )
                                                )
                                            } else {
                                                // Regular delivery, pickup or return codes go
                                                // through deliveryStatusByDriver. The outcome comes
                                                // back through deliveryStatusByDriverStatus, which
                                                // the first result chain handles.
                                                dispatchViewModel.deliveryStatusByDriver(
                                                    SomeUtils.header,
                                                    SendDeliveryRM(
                                                        deliverySelected.value as BigInteger,
                                                        Location(Constants.lat, Constants.lng),
                                                        text.value.text.toInt()
                                                    )
                                                )
                                            }
                                        } catch (_: Exception) {
                                            // a code that cannot be sent shows an error toast
                                            showDialogInvalidCode.value = true
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .height(44.dp)
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(8.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor =
                                    if (text.value.text != "") blue_2F52E0
                                    else grey0
                                )
                            ) {
                                // The empty-code toast is composed inside the button's content
                                // slot. The flag is reset right away, so the next empty submit can
                                // raise it again.
                                if (showDialogEmptyCode.value) {
                                    SweetToastUtil.SweetError(
                                        if (requestType == RequestType.DELIVER) "کد تحویل را وارد نمایید." else "کد مرجوعی را وارد نمایید",
                                        1,
                                        PaddingValues(top = 16.dp, bottom = 60.dp),
                                        Alignment.BottomCenter
                                    )
                                    showDialogEmptyCode.value = false
                                }
                                // The invalid-code toast follows the same pattern: it is shown
                                // once, then the flag is reset.
                                if (showDialogInvalidCode.value) {
                                    SweetToastUtil.SweetError(
                                        if (requestType == RequestType.DELIVER) "کد تحویل اشتباه است" else "کد مرجوعی اشتباه است",
                                        1,
                                        PaddingValues(top = 16.dp, bottom = 60.dp),
                                        Alignment.BottomCenter
                                    )
                                    showDialogInvalidCode.value = false
                                }
                                // While either view model request is loading, pulsing dots replace
                                // the label. The dots show for both request kinds, whichever one
                                // was sent.
                                if (dispatchViewModel.deliveryStatusByDriverStatus.value.isLoading || dispatchViewModel.swapByDriverStatus.value.isLoading){
                                    DotsPulsing(color = white, alhpaDot = 1f)
                                }else{
                                    // The label is grey2 while the field is empty and white once
                                    // text is entered, matching the button's container color.
                                    Text(
                                        text = "ثبت",
                                        color = if (text.value.text != "") white else grey2,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            }
                        }
                        }
                    }
                }
            }
        }
    }
}
