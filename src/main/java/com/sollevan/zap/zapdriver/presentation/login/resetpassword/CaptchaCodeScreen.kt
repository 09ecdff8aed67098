/*
 * Builds the password-reset screen where the user enters a mobile number and a captcha answer,
 * then requests a verification code from ResetPasswordViewModel. Two top-level states outlive the
 * screen: currentCaptchaCode holds the latest fetched captcha, and timerCaptcha counts its
 * lifetime in seconds, refetching at zero. CaptchaCodeScreen fetches a captcha on entry, copies
 * each successful captcha response into currentCaptchaCode, shows error toasts, and opens the
 * reset-password route once the code request succeeds. ButtonCreatePass validates the inputs on
 * click and sends the number with a 09 prefix, together with the captcha text, token and typed
 * answer.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.login.dataPhonePAsswordScreen
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey_btn
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.DividerZap
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Shared across compositions and read by ButtonCreatePass when it sends the request; it is
 * replaced only when a captcha fetch reports success.
 */
var currentCaptchaCode: MutableState<CaptchaModel> = mutableStateOf(CaptchaModel())
/**
 * Seconds left before the current captcha is refreshed. It starts at 120; leaving the screen sets
 * it to 0, which makes the next countdown tick fetch a new captcha and restart at 120.
 */
var timerCaptcha = mutableIntStateOf(120)

/**
 * Screen entry point. The view model defaults to the one scoped by viewModel(), and the same
 * instance is passed to the input and button composables, which all read and clear its state
 * objects.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun CaptchaCodeScreen(
    ressetPasswordViewModel: ResetPasswordViewModel = viewModel(),
    navController: NavController,
) {


    // Runs once when the screen enters composition, because the key Unit never changes.
    LaunchedEffect(Unit) {
        ressetPasswordViewModel.getCaptcha()
    }

    // Holds the number as typed, without the 09 prefix that is added when it is sent.
    var dataPhone: String by remember {
        mutableStateOf("")
    }

    // count the captcha lifetime down every second and fetch a new one when it expires
    LaunchedEffect(key1 = timerCaptcha) {
        // The key is the state object itself, not its value, so the loop is not restarted as the
        // count changes; it runs until the screen leaves composition. After 120 ticks the value
        // reaches 0, a new captcha is fetched and the count resets to 120. If the screen is
        // entered with the value at 0, the first tick gives -1 and refetches at once.
        while (true) {
            delay(1.seconds)
            timerCaptcha.intValue -=1
            if (timerCaptcha.intValue <= 0) {
                ressetPasswordViewModel.getCaptcha()
                timerCaptcha.intValue = 120
            }
        }
    }

    // A success of 1 marks a finished captcha fetch. Copying the LiveData value and then setting
    // success to -1 consumes the result once, so later recompositions don't copy it again. The !!
    // requires captcha_response to hold a value by then.
    if (ressetPasswordViewModel.state_captcha.value.success == 1) {
        currentCaptchaCode.value = (ressetPasswordViewModel.captcha_response.observeAsState().value)!!
        ressetPasswordViewModel.state_captcha.value.success = -1
    }

    // Each error string is shown once as a bottom toast and then emptied, so a later recomposition
    // doesn't show it again.
    if (ressetPasswordViewModel.state_captcha.value.error!="") {
        SweetToastUtil.SweetError(
            message = ressetPasswordViewModel.state_captcha.value.error,
            duration = 1,
            padding = PaddingValues(
                top = 16.dp,
                bottom = 60.dp,
            ),
            contentAlignment = Alignment.BottomCenter
        )
        ressetPasswordViewModel.state_captcha.value.error = ""
    }
    // Same one-shot pattern for errors from the verification-code request.
    if (ressetPasswordViewModel.state_verification_code.value.error!="") {
        SweetToastUtil.SweetError(
            message = ressetPasswordViewModel.state_verification_code.value.error,
            duration = 1,
            padding = PaddingValues(
                top = 16.dp,
                bottom = 60.dp,
            ),
            contentAlignment = Alignment.BottomCenter
        )
        ressetPasswordViewModel.state_verification_code.value.error = ""
    }

    // On a successful code request the screen pops itself and opens the reset-password route with
    // the full number; for example, typed 123456789 becomes 09123456789 in the route. Zeroing the
    // timer, setting success to -1 and clearing isLoading keep this branch from firing again and
    // stop the button's loading dots.
    if (ressetPasswordViewModel.state_verification_code.value.success == 1) {
        // go to reset password page

        navController.popBackStack()
        navController.navigate("${RootScreen.ResetPasswordScreen.route}/09${dataPhone}", ButtonNewPasswordNavigation(navController))
        timerCaptcha.intValue = 0
        ressetPasswordViewModel.state_verification_code.value.success = -1
        ressetPasswordViewModel.state_verification_code.value.isLoading = false
    }



    // Forces right-to-left layout and a font scale of 1 for everything inside, so the system
    // text-size setting doesn't enlarge these texts, while pixel density is kept from the current
    // LocalDensity.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(
            density = LocalDensity.current.density,
            fontScale = 1f,
        ),
    ) {


            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        white
                    ),
                verticalArrangement = Arrangement.Top,
            ) {


                Row(
                    modifier = Modifier
                        .background(
                            white
                        )
                        .padding(start = 20.dp, top = 20.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Acts as the back control. It returns to the enter-password route for
                    // dataPhonePAsswordScreen, pops up to the graph's start destination with
                    // launchSingleTop so no duplicate entry is stacked, and zeroes the timer like
                    // the success path.
                    Image(
                        painter = painterResource(id = R.drawable.arrow_right ),
                        contentDescription = "",
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .clickable {
                                // go to enter password page
                                navController.popBackStack()
                                navController.navigate("${RootScreen.EnterPasswordScreen.route}/${dataPhonePAsswordScreen}") {
                                    popUpTo(navController.graph.startDestinationId)
                                    launchSingleTop = true
                                }
                                timerCaptcha.intValue = 0
                            },
                    )


                }

                Text(
                    text = stringResource(R.string.forgot_password),
                    modifier = Modifier.padding(start = 16.dp),
                    color = grey5,
                    style = TextStyle(
                        color = grey2,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = fonts,
                        textDirection = TextDirection.ContentOrRtl,
                    )
                )

                DividerZap(40.dp)

                Text(
                    text = stringResource(R.string.enter_your_mobile_number), modifier = Modifier.padding(
                        start = 17.dp
                    ), style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                )

                Column(
                    modifier = Modifier.padding(start = 17.dp, top = 20.dp, end = 17.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Assigning during composition keeps dataPhone equal to whatever PhoneInput
                    // returns on each pass; with the default equality policy, the write triggers
                    // recomposition only when the text actually changed.
                    dataPhone = PhoneInput().text
                    Spacer(Modifier.height(32.dp))
                    // Only the second component, the typed captcha answer, is used, and isError is
                    // passed as false.
                    val (_, verificationCodeInput) = SecurityCode(ressetPasswordViewModel, isError = false)

                    Spacer(Modifier.height(128.dp))

                    // The button receives plain strings, so it validates the values from this
                    // composition.
                    ButtonCreatePass(verificationCodeInput.text,dataPhone,navController,ressetPasswordViewModel)

                }


            }


}
}

/**
 * Its colours only show whether both fields are filled. The button stays clickable either way, and
 * the validation runs inside its content.
 */
@Composable
fun ButtonCreatePass(dataCode: String, dataPhone: String,navController: NavController,ressetPasswordViewModel: ResetPasswordViewModel) {
    // Set by onClick and consumed by the content lambda on the next composition, which runs the
    // checks once and then resets it.
    var isClicked by remember {
        mutableStateOf(false)
    }

    Button(
        onClick = {
            isClicked = true
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(15),
        colors = if (dataCode.isNotEmpty() && dataPhone.isNotEmpty()) {
            ButtonDefaults.buttonColors(
                containerColor = blue_2F52E0,
            )
        } else {
            ButtonDefaults.buttonColors(
                containerColor = grey_btn,
            )
        }
    ) {

        // The checks run in order and stop at the first failure: empty number, then a length other
        // than 9, then an empty answer. For example, number 12345 with any answer shows only the
        // length toast. Only when all checks pass is the request sent, with the prefixed number
        // and the stored captcha's text and token.
        if (isClicked) {
            if (dataPhone.isNotEmpty()) {
                if (dataPhone.length == 9) {
                    if (dataCode.isNotEmpty()) {
                        if (currentCaptchaCode.value != null) {
                            // The !! on the captcha fields requires a captcha to have been fetched
                            // into currentCaptchaCode before submission.
                            ressetPasswordViewModel.getVerificationCode(
                                Username = "09${dataPhone}",
                                CaptchaTextValue = currentCaptchaCode.value.captchaTextValue!!,
                                CaptchaTokenValue = currentCaptchaCode.value.captchaTokenValue!!,
                                CaptchaInputText = dataCode
                            )
                        }
                    } else {
                        SweetToastUtil.SweetError(
                            message = ZapApp.context.getString(R.string.empty_verification_input_code),
                            duration = 1,
                            padding = PaddingValues(
                                top = 16.dp,
                                bottom = 58.dp,
                            ),
                            contentAlignment = Alignment.BottomCenter
                        )
                    }
                } else {
                    SweetToastUtil.SweetError(
                        message = ZapApp.context.getString(R.string.lentgh_phone_number),
                        duration = 1,
                        padding = PaddingValues(
                            top = 16.dp,
                            bottom = 58.dp,
                        ),
                        contentAlignment = Alignment.BottomCenter
                    )
                }
            } else {
                SweetToastUtil.SweetError(
                    message = ZapApp.context.getString(R.string.empty_phone_number),
                    duration = 1,
                    padding = PaddingValues(
                        top = 16.dp,
                        bottom = 58.dp,
                    ),
                    contentAlignment = Alignment.BottomCenter
                )
            }
            // Reset in the same pass, so the request or toast fires once per click rather than on
            // every recomposition.
            isClicked = false
        }








        // isLoading comes from the view model's verification state. While it is true, pulsing dots
        // replace the label, and the success branch in CaptchaCodeScreen sets it back to false.
        if (ressetPasswordViewModel.state_verification_code.value.isLoading) {
            DotsPulsing(white, 1f)
        } else {
            Text(
                text = stringResource(R.string.create_new_password),
                color = if (dataCode.isNotEmpty() && dataPhone.isNotEmpty()) {
                    white
                } else {
                    cool_grey
                }, style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,
                )
            )
        }
    }
}
