/*
 * Runs the driver login screen in Compose. On entry it deletes the stored access token, then
 * collects the stored token, phone and password from dataStore, and shows either a blocking update
 * dialog or the right-to-left phone-entry form. Top-level mutableStateOf flags connect the
 * composable to requestTouch, whose FingerprintManager callbacks run outside composition. Each
 * recomposition reads those flags to show toasts, hide the prompt or start a login. A successful
 * fingerprint sets sendLoginRequest, so the next composition calls loginViewModel.loginUser with
 * the stored phone and password. Once success is 1 and tokenValue is non-empty, MainActivity
 * starts in a fresh task.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShift
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.presentation.login.components.PhoneInput
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.*
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithTwoButton
import com.sollevan.zap.zapdriver.utils.dialogs.smallDialog
import com.sollevan.zap.zapdriver.utils.setSpaceH
import kotlinx.coroutines.delay

/**
 * Shared with requestTouch: onAuthenticationSucceeded sets it, and the composable resets it to
 * false before sending the login.
 */
var sendLoginRequest = mutableStateOf(false)
/**
 * Despite the name, this is set when authentication fails or ends with an error other than cancel.
 * The composable then shows an authentication error toast and clears it.
 */
var fingerHasEnrolledFingerprints = mutableStateOf(false)
/**
 * Set by requestTouch when the device has no enrolled fingerprints. It is read and cleared near
 * the top of the composable.
 */
var fingerShowErrorAthunticate = mutableStateOf(false)
/**
 * Visibility of the fingerprint prompt dialog. When it turns false, the effect keyed on it also
 * cancels the pending authentication.
 */
var showOffStatusDialog = mutableStateOf(false)
/**
 * Kept at file level so that both a new request and the dialog-hiding effect can cancel an
 * authentication still running. It is null until the first request.
 */
private var fingerCancellationSignal: CancellationSignal? = null

@Composable
fun EnterWithMobileNumberScreen(
    loginViewModel: LoginViewModel = hiltViewModel(),
    dispatchViewModel: DispatchViewModel = hiltViewModel(), navController: NavController,
) {

    val context = LocalContext.current
    val isClicked = remember { mutableStateOf(false) }
    val showErrorPhoneValue = remember { mutableStateOf(false) }
    // passState and phoneNumberState are handed to the dataStore collectors below and to
    // FingerprintLoginAction. pass and phoneNumber are read-only delegates over them.
    val passState = remember { mutableStateOf("") }
    val pass by passState
    val phoneNumberState = remember { mutableStateOf("") }
    val phoneNumber by phoneNumberState
    val showSweetErrorFingerState = remember { mutableStateOf(false) }
    var showSweetErrorFinger by showSweetErrorFingerState
    val showSweetErrorFingerManagerState = remember { mutableStateOf(false) }
    var showSweetErrorFingerManager by showSweetErrorFingerManagerState
    // dataPhone holds the text currently typed in PhoneInput. It is separate from the stored
    // phoneNumber that fingerprint login uses.
    val dataPhoneState = remember { mutableStateOf("") }
    var dataPhone by dataPhoneState
    val scrollState = rememberScrollState()
    isForceUpdate.value
    val modifier = Modifier
        .alpha(1.0f)
        .fillMaxSize()
        .background(white)
        .verticalScroll(scrollState)

    // Runs once on entry. It deletes the stored access token and empties tokenValue, so the
    // navigation check below cannot pass on a token from an earlier session until tokenValue is
    // filled again.
    LaunchedEffect(Unit) {
        dataStore.deleteAccessToken(context)
        isFleetOutOfShift.value=false
        tokenValue.value=""
    }

    // Each of these three effects collects one dataStore flow for as long as the screen stays
    // composed. They run as separate coroutines, so token, phone and password can arrive in any
    // order.
    LaunchedEffect(key1 = Unit) {
        dataStore.getAccessToken(ZapApp.context).collect(TokenCollector)
    }

    LaunchedEffect(key1 = Unit) {
        dataStore.getPhone(ZapApp.context).collect(PhoneNumberCollector(phoneNumberState))
    }

    LaunchedEffect(key1 = Unit) {
        dataStore.getPassword(ZapApp.context).collect(PassCollector(passState))
    }

    // The flag is cleared in the same pass, so the toast is requested again only after
    // requestTouch sets it anew.
    if (fingerShowErrorAthunticate.value) {
        SweetToastUtil.SweetError("اثر انگشت تعریف نشده است", 1, PaddingValues(0.dp, 5.dp, 0.dp, 60.dp), Alignment.BottomCenter)
        fingerShowErrorAthunticate.value = false
    }

    // Reached after a failed match or a non-cancel error in the fingerprint callback, and cleared
    // the same way.
    if (fingerHasEnrolledFingerprints.value) {
        SweetToastUtil.SweetError("خطا در اهراز هویت", 1, PaddingValues(0.dp, 5.dp, 0.dp, 60.dp), Alignment.BottomCenter)
        fingerHasEnrolledFingerprints.value = false
    }

    if (showDisableStatusDialog.value) {
        smallDialog(stringResource(R.string.error_disable), stringResource(R.string.your_account_is_disable), stringResource(R.string.understand), red1, titleColor = red1, onDismiss = HideDisableStatusDialogAction)
    }

    // When the fingerprint dialog is hidden (cancel or timeout), the pending authentication stops.
    LaunchedEffect(showOffStatusDialog.value) {
        if (!showOffStatusDialog.value) fingerCancellationSignal?.cancel()
    }

    // This LaunchedEffect exists only while the branch is composed, so each new showing of the
    // dialog restarts the 5000 ms timer. When the timer fires, the dialog hides and the effect
    // keyed on showOffStatusDialog cancels the fingerprint request.
    if (showOffStatusDialog.value) {
        LaunchedEffect(Unit) {
            delay(5000)
            showOffStatusDialog.value = false
        }

        smallDialog("ورود با اثر انگشت", "انگشت خود را بر روی حسگر موبایل قرار دهید", "انصراف", blue_2F52E0, titleColor = red1, onDismiss = HideOffStatusDialogAction)
    }

    // Navigation needs both success == 1 and a non-empty tokenValue. If success is 1 but
    // tokenValue is still empty, control falls through to the error check instead.
    if (loginViewModel.state.value.success == 1 && loginViewModel.state.value?.let { tokenValue.value!=""}!!) {
        val intent = Intent(context!!,MainActivity::class.java)
        // NEW_TASK combined with CLEAR_TASK replaces the login task, so Back from MainActivity
        // does not return to this screen.
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        // Resetting success to -1 stops a later recomposition from starting MainActivity a second
        // time.
        loginViewModel.state.value.success=-1
    } else if (loginViewModel.state.value.error != "") {
        SweetToastUtil.SweetError(loginViewModel.state.value.error, 1, PaddingValues(0.dp, 5.dp, 0.dp, 60.dp), Alignment.BottomCenter)
    }

    // Consumed on the recomposition after onAuthenticationSucceeded. Both stored values must be
    // non-empty; for example, a stored phone with no stored password sends nothing. The flag is
    // reset either way, so each successful scan fires at most one request.
    if (sendLoginRequest.value) {
        if (phoneNumber.isNotEmpty() && pass.isNotEmpty()) {
            // The phone goes through StringUtils.convertNumberToEnglish, and a null result skips
            // the call. The remaining loginUser arguments are fixed strings.
            val englishPhoneNumber = StringUtils.convertNumberToEnglish(phoneNumber)
            if (englishPhoneNumber != null) {
                loginViewModel.loginUser(englishPhoneNumber, pass, "password", "angular", "hasti_api offline_access profile")
            }
        }
        sendLoginRequest.value = false
    }

    // A forced update replaces the whole form and cannot be dismissed. The first button downloads
    // the new APK (DownloadUpdateAction), the second opens the APK link with ACTION_VIEW.
    if (isForceUpdate.value) {
        ZapDialogWithTwoButton(R.drawable.roocket,
            R.drawable.group_9007,
            stringResource(R.string.title_version_update),
            stringResource(R.string.body_version_update),
            "بروزرسانی",
            "دانلود APK",
            blue_2F52E0,
            blue_2F52E0,
            white,
            "",
            { },
            DownloadUpdateAction,
            {
                val urlIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://download.example/appv2.apk")
                )
                context.startActivity(urlIntent)
            })
    } else {
        // The form is forced right-to-left and fontScale is pinned to 1 while screen density is
        // kept, so the system font-size setting does not change text sizes here.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalDensity provides Density(
                LocalDensity.current.density,
                fontScale = 1f
            )
        ) {
            Box(modifier = Modifier) {
                Column(
                    modifier = modifier
                        .padding(start = 17.dp, end = 17.dp)
                        .fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(50.dp))

                    Image(
                        painter = painterResource(R.drawable.ic_zap_icon),
                        contentDescription = "",
                        modifier = Modifier.width(270.dp),
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.height(50.dp))

                    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "سلام به زپ اکسپرس خوش آمدید",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 0.dp, top = 0.dp, end = 15.dp, 20.dp),
                            color = cblack,
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                color = grey2,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(600),
                                fontFamily = fonts,
                                textDirection = TextDirection.ContentOrRtl
                            )
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "لطفا شماره تلفن همراه خود را وارد کنید",
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = fonts)

                            )
                        }
                        setSpaceH(5.dp)
                        // PhoneInput is composed on every pass with the stored phone as its
                        // initial text, or empty when none is stored. Its current text is copied
                        // into dataPhone, which sets the button colour and is passed to the click
                        // action.
                        dataPhone = PhoneInput(if (phoneNumber.length == 0) "" else phoneNumber).text
                    }


                    setSpace(20.dp)

                    Button(
                        onClick = PhoneLoginClickAction(isClicked, dataPhoneState),
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 44.dp),
                        shape = RoundedCornerShape(15),
                        colors = if (dataPhone.length == 9) ButtonDefaults.buttonColors(containerColor = blue_2F52E0) else ButtonDefaults.buttonColors(containerColor = grey_btn)
                    ) {
                        PhoneLoginButtonContent(dataPhoneState, navController, isClicked, showErrorPhoneValue)
                    }
                    setSpaceH(16.dp)

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "ورود شما به زپ به معنای پذیرش قوانین و مقررات است",
                            modifier = Modifier.fillMaxWidth(),
                            color = grey5,
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = fonts)
                        )
                    }
                    setSpace(40.dp)


                    // The checks run in order: stored credentials first, then the fingerprint
                    // service, which exists only from API 23 (M). Only then is the prompt dialog
                    // shown and authentication started (FingerprintLoginAction).
                    Column(
                        modifier = Modifier
                            .width(110.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(
                                onClick = FingerprintLoginAction(
                                    phoneNumberState, passState, showSweetErrorFingerManagerState, showSweetErrorFingerState
                                )
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This flag and the sensor flag below come from states handed to
                        // FingerprintLoginAction. Each is cleared before its toast, so one trigger
                        // yields one toast request.
                        if (showSweetErrorFinger) {
                            showSweetErrorFinger = false
                            SweetToastUtil.SweetError(
                                stringResource(R.string.the_first_login_with_form),
                                1,
                                PaddingValues(0.dp, 5.dp, 0.dp, 60.dp),
                                Alignment.BottomCenter
                            )
                        }
                        if (showSweetErrorFingerManager) {
                            showSweetErrorFingerManager = false
                            SweetToastUtil.SweetError(
                                "حسگر اثر انگشت در گوشی شما فعال نمی باشد",
                                1,
                                PaddingValues(0.dp, 5.dp, 0.dp, 60.dp),
                                Alignment.BottomCenter
                            )
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_touch),
                            contentDescription = "Login with finger",
                            modifier = Modifier.size(48.dp),
                            colorFilter = ColorFilter.tint(blue_2F52E0)
                        )
                        Spacer(modifier = Modifier.height(10.dp))

                        Text(
                            text = stringResource(R.string.enter_with_finger),
                            color = blue_2F52E0,
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W700, fontFamily = fonts)
                        )
                    }

                    setSpace(20.dp)

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedButton(
                            onClick = OpenDigitalSignupAction,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(1.dp, blue_2F52E0),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = white, // رنگ پس‌زمینه
                                contentColor = blue_2F52E0       // رنگ متن
                            )
                        ) {
                            Text(stringResource(R.string.pre_register))
                        }

                    }

                    setSpace(16.dp)
                    // The version number shown is a literal in this string, not read from package
                    // info.
                    val versionText = "${stringResource(R.string.version)}: 2.0.36"
                    Text(
                        text = versionText,
                        color = grey2,
                        style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = fonts),
                    )
                    setSpace(16.dp)

                }
            }
        }
    }

}

/**
 * This runs outside composition, so it reports back only through the top-level state values. The
 * API check is repeated because FingerprintManager calls are guarded by SDK_INT at this call site
 * too. FingerprintLoginAction starts it.
 */
internal fun requestTouch() {
    // Below API 23 the function does nothing and leaves every flag unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val fingerPrintManager =
            ZapApp.appContext.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager

        // With no enrolled fingerprints, fingerShowErrorAthunticate is set for the composable's
        // toast and no authentication starts.
        if (!fingerPrintManager.hasEnrolledFingerprints()) {
            fingerShowErrorAthunticate.value = true
        } else {
            try {
                // There is no crypto object and flags 0; the cancellation signal is cancelled when
                // the prompt dialog is hidden. With a null handler, the callbacks arrive on the
                // main looper.
                fingerCancellationSignal?.cancel()
                // Each call creates a new signal, because a CancellationSignal stays cancelled
                // once cancelled. Storing it lets the dialog effect cancel this exact request.
                val signal = CancellationSignal()
                fingerCancellationSignal = signal
                fingerPrintManager.authenticate(
                    null, signal, 0, object : FingerprintManager.AuthenticationCallback() {

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            // FINGERPRINT_ERROR_CANCELED comes from cancelling the signal, when
                            // the dialog is hidden or a newer request starts, so it is not shown
                            // as a failure. Other codes, such as a lockout, are shown.
                            if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED) {
                                fingerHasEnrolledFingerprints.value = true
                            }
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            // Called for each unrecognised finger while the sensor keeps
                            // listening, so each miss raises the error toast again.
                            fingerHasEnrolledFingerprints.value = true
                        }

                        override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // This only sets the flag. The login itself runs on the next
                            // composition with the stored phone and password, and the prompt
                            // dialog stays until its timeout or dismissal.
                            sendLoginRequest.value = true
                        }
                    }, null
                )
            } catch (e: Exception) {
                // Exceptions, such as a SecurityException when the fingerprint permission is
                // missing, are only printed. No flag changes, so the UI shows nothing.
                e.printStackTrace()
            }

        }
    }
}
