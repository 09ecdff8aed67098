/*
 * Builds a right-to-left screen where a user sets a new password for the account given by
 * userName, entering it twice along with a texted confirmation code. A remembered countdown drives
 * the flow: a coroutine lowers it every second and asks the view model for a new captcha when it
 * reaches zero, and the security-code box appears only from that point on. Input values are read
 * from the field composables on each composition pass and handed to ButtonRegister. The view
 * model's reset state is watched for success, which navigates away, or for an error message, which
 * is shown as a toast and then cleared.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.components.PasswordInput
import com.sollevan.zap.zapdriver.presentation.login.login.setSpace
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.ComposableOverLappingImage
import com.sollevan.zap.zapdriver.utils.common.DividerZap
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Takes the view model from Hilt unless one is passed in. navController serves both the back arrow
 * and the exit after a successful reset, and userName is forwarded to the SMS code input and to
 * ButtonRegister.
 */
@Composable
fun ResetPasswordScreen(
    model: ResetPasswordViewModel = hiltViewModel(),
    navController: NavController,
    userName: String
) {

    // These plain locals are not remembered, so they start empty on every composition pass and are
    // refilled from the inputs below before ButtonRegister reads them.
    var password = ""
    var confirmPassword = ""
    var smsCode = ""

    // Remembered so the count survives recomposition; 120 ticks of one second each gives a
    // two-minute window.
    val timer = remember { mutableStateOf(120) }

    // Counts down once per second and requests a new captcha when the timer runs out
    LaunchedEffect(timer) {
        // The key is the state object rather than its value, so this coroutine starts once when
        // the screen is composed and keeps running as the count changes; the first decrement comes
        // only after a one-second wait.
        delay(1.seconds)
        do {
            // Starting from 120, the count reaches 0 on the 120th tick, about 120 seconds in. The
            // loop never exits and keeps going below zero, so getCaptcha runs only on that one
            // exact tick.
            timer.value--
            if (timer.value == 0) {
                model.getCaptcha()

            }
            delay(1.seconds)
        } while (true)
    }


    // Forces right-to-left layout for everything inside. It keeps the current pixel density but
    // pins fontScale to 1, so the system font-size setting does not resize this screen's text.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {


        // Checked on every composition pass. A success value of 1 clears the back stack up to the
        // graph root and opens the mobile-number entry screen, with launchSingleTop keeping a
        // single copy of it.
        if (model.state_reset_password.value.success == 1) {
            navController.popBackStack()
            navController.navigate(RootScreen.EnterWithMobileNumberScreen.route) {
                popUpTo(navController.graph.id)
                launchSingleTop = true
            }
            // Setting success to -1 marks the result as handled, so later passes do not navigate
            // again.
            model.state_reset_password.value.success = -1
        }

        // A non-empty error string from the view model is shown as a bottom toast. It is then
        // blanked so the same message is not shown again on the next pass.
        if (model.state_reset_password.value.error != "") {

            SweetToastUtil.SweetError(
                model.state_reset_password.value.error,
                1,
                PaddingValues(top = 16.dp, bottom = 58.dp),
                Alignment.BottomCenter
            )

            model.state_reset_password.value.error = ""
        }


        //#region Variables

        val scrollState = rememberScrollState()

        // Stays empty unless the security-code box below is composed on this pass.
        var securityCode = ""

        //#endregion

        //#region Main Structure
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
                .verticalScroll(scrollState)
                .padding(top = 15.dp, bottom = 15.dp)
        ) {
            //#region Arrow Back


            Row(
                modifier = Modifier
                    .background(white)
                    .padding(start = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = "Arrow Back",
                    modifier = Modifier
                        .size(30.dp)
                        .clickable {
                            // Back arrow: pops the current entry, then navigates to the captcha
                            // screen while clearing everything up to the graph root. The timer
                            // reset inside the options lambda returns the count to 120, which also
                            // hides the security-code box.
                            navController.popBackStack()
                            navController.navigate(RootScreen.CaptchaCodeScreen.route) {
                                popUpTo(navController.graph.id)
                                launchSingleTop = true
                                timer.value = 120
                            }
                            // Marks any reset result as handled before leaving, so a success of 1
                            // cannot trigger navigation afterwards.
                            model.state_reset_password.value.success = -1
                        }
                )

                Text(
                    text = stringResource(R.string.create_new_password),
                    modifier = Modifier.padding(start = 16.dp),
                    color = grey5,
                    style = TextStyle(
                        fontFamily = fonts,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        textDirection = TextDirection.Rtl
                    )
                )
            }
            //#endregion

            DividerZap(bottom = 24.dp)


            Column(
                modifier = Modifier.background(white),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                //#region Image

                ComposableOverLappingImage(
                    backImage = R.drawable.union_169,
                    forgroundImage = R.drawable.ic_reset_password,
                    modifierForgroundImage = Modifier
                        .padding(start = 37.dp, top = 15.dp, end = 48.dp, bottom = 15.dp)
                        .width(134.dp)
                        .height(78.dp),
                    modifierBackImage = Modifier
                        .width(230.4.dp)
                        .height(159.5.dp)
                        .padding(top = 15.dp)
                )

                //#endregion

                setSpace(16.dp)
                Row(
                    modifier = Modifier
                        .background(white)
                        .padding(start = 10.dp, end = 10.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {


                        Text(
                            text = stringResource(R.string.new_pass),
                            modifier = Modifier.fillMaxWidth().padding(end = 15.dp, bottom = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontFamily = fonts,
                                fontWeight = FontWeight.Medium,
                                fontSize = 14.sp
                            )
                        )
                        // The new password is whatever text the first PasswordInput returns on
                        // this pass.
                        password = PasswordInput().text

                    }
                }


                setSpace(16.dp)


                Row(
                    modifier = Modifier
                        .background(white)
                        .padding(start = 10.dp, end = 10.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {


                        Text(
                            text = stringResource(R.string.new_pass_repeat),
                            modifier = Modifier.fillMaxWidth().padding(end = 15.dp, bottom = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontFamily = fonts,
                                fontWeight = FontWeight.Medium,
                                fontSize = 14.sp
                            )
                        )
                        // A second PasswordInput call supplies the repeated password, kept apart
                        // from the first so both can be passed to ButtonRegister.
                        confirmPassword = PasswordInput().text
                    }
                }

                // Shown only once the countdown has reached zero or gone below it, which is the
                // same tick that requests a new captcha.
                if (timer.value < 1) {
                    setSpace(16.dp)
                    Box(
                        modifier = Modifier
                            .height(92.dp)
                            .fillMaxWidth()
                            .background(color = orange0)
                            .padding(start = 10.dp, end = 10.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // SecurityCode returns a pair, and only the text of its second element is
                        // kept. It is drawn in the error style with the orange2 colour.
                        securityCode = SecurityCode(model, color = orange2, isError = true).second.text
                    }
                }

                setSpace(16.dp)
                Row(
                    modifier = Modifier
                        .background(white)
                        .padding(start = 10.dp, end = 10.dp)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {


                        // Label for the texted confirmation code, written inline rather than taken
                        // from string resources like the labels above.
                        Text(
                            text = "کد تایید پیامک شده",
                            modifier = Modifier.fillMaxWidth().padding(end = 15.dp, bottom = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontFamily = fonts,
                                fontWeight = FontWeight.Medium,
                                fontSize = 14.sp
                            )
                        )
                        // Receives the security code read just above (empty while that box is
                        // hidden), the user name and the same timer state object, so it shares
                        // this screen's countdown. Its text becomes smsCode.
                        smsCode = smsCode(
                            model, securityCode, userName, timer
                        ).text
                    }

                }
                Spacer(modifier = Modifier.height(32.dp))
                //#region ButtonResetPassword


                Row(
                    modifier = Modifier
                        .background(white)
                        .padding(start = 10.dp, end = 10.dp)
                ) {

                    // All four values captured on this composition pass are passed in together
                    // with navController and the view model.
                    ButtonRegister(
                        password, confirmPassword, userName, smsCode, navController, model
                    )


                }
                //#endregion
            }


        }
    }
}
