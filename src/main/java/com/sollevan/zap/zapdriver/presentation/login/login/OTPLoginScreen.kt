/*
 * Runs the OTP login step for the phone number held in dataPhonePAsswordScreen. On entry it asks
 * loginViewModel for a code and starts a 120-second countdown. The typed or SMS-filled
 * five-character code is then sent through otpLoginUser. Results from
 * loginViewModel.stateRequestOTP and stateOTP are read during composition, and each is cleared in
 * place so it is acted on once. On success the shared OTP values are cleared. On M and above the
 * permission launcher then runs, and a LaunchedEffect opens MainActivity once every permission is
 * granted and a token exists. The timer and the error flag are top-level states, so their values
 * outlive the composable.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.acquisition.utils.registeration_util.SmsRetrieverUserConsentBroadcast
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.blue4
import com.sollevan.zap.zapdriver.ui.theme.blue5
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.otp.OhTeePeeInput
import com.sollevan.zap.zapdriver.utils.otp.configuration.OhTeePeeCellConfiguration
import com.sollevan.zap.zapdriver.utils.otp.configuration.OhTeePeeConfigurations
import com.sollevan.zap.zapdriver.utils.otp.otp1
import com.sollevan.zap.zapdriver.utils.otp.otp2
import com.sollevan.zap.zapdriver.utils.otp.otp3
import com.sollevan.zap.zapdriver.utils.otp.otp4
import com.sollevan.zap.zapdriver.utils.otp.otp5
import com.sollevan.zap.zapdriver.utils.otp.otpString
import com.sollevan.zap.zapdriver.utils.permissions.compose.rememberMultiplePermissionState
import com.sollevan.zap.zapdriver.utils.permissions.compose.rememberPermissionFlowRequestLauncher
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Countdown of seconds until a new code may be requested, starting at 120. Because it is
 * top-level, every screen that reads it shares one value, and the value is kept when this screen
 * leaves composition.
 */
var timerLoginOTP:MutableIntState = mutableIntStateOf(120)

/**
 * Set to true when the OTP login returns an error, and passed to OhTeePeeInput as isErrorResponse.
 * This file never sets it back to false.
 */
var isErrorOTPResponse:MutableState<Boolean> = mutableStateOf(false)
        @Composable
        fun OTPLoginScreen(
            navController: NavController,
            loginViewModel: LoginViewModel,
            dispatchViewModel: DispatchViewModel
        ) {
            // Raised by the resend text once the timer reaches 0, then handled and lowered again
            // further down in the same composable body.
            var isClicked = remember {
                mutableStateOf(false)
            }
            // Local copy of the code shown in the cells. It is filled either by typing or by the
            // SMS consent callback.
            val otpData = remember { mutableStateOf("") }
            // Permissions to request depend on the Android version
            var permissions :Array<String> = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )


            // Only the first matching branch runs, so level 33 takes its own branch even though it
            // also lies inside the M..TIRAMISU range. On 34 the list adds notification and
            // foreground-service permissions, and on 33 it adds notifications. Any other level,
            // including those below M and above 34, keeps the two location permissions set above.
            when {
                Build.VERSION.SDK_INT==34 -> {
                    permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.POST_NOTIFICATIONS,
                        Manifest.permission.FOREGROUND_SERVICE,
                        Manifest.permission.FOREGROUND_SERVICE_LOCATION,

                        )
                }
                Build.VERSION.SDK_INT==33 -> {
                    permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.POST_NOTIFICATIONS,

                        )
                }
                Build.VERSION.SDK_INT in Build.VERSION_CODES.M..Build.VERSION_CODES.TIRAMISU -> {
                    permissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,

                        )
                }
            }
            val launcher = rememberPermissionFlowRequestLauncher()
            // The array is spread into varargs, so the tracked set always matches the list that
            // launcher.launch asks for later.
            val multiplePermissionsState by rememberMultiplePermissionState(*permissions)

            // This check runs when the permission result or the token changes, not on every
            // recomposition. Once all permissions are granted and a token exists, it starts
            // MainActivity. After OTP success,
            // this is the path that actually leaves the screen on M and above, once the permission
            // request at the launcher completes.
            LaunchedEffect(multiplePermissionsState.allGranted, tokenValue.value) {
            if (multiplePermissionsState.allGranted && tokenValue.value != ""
            ) {
                // Start MainActivity as a new task, clearing the login screens
                val intent = Intent(ZapApp.context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ZapApp.context.startActivity(intent)
            }
            }

            // Keyed on Unit, so the code is requested once each time the screen enters
            // composition, not on recompositions. The number is the _09 string resource followed
            // by dataPhonePAsswordScreen with its digits converted to English, the same form used
            // by the resend and confirm actions.
            LaunchedEffect(key1 = Unit, block = {

                loginViewModel.requestOTP("${ZapApp.context.getString(R.string._09)}${StringUtils.convertNumberToEnglish(dataPhonePAsswordScreen)}","LoginPage")
                timerLoginOTP.intValue = 120



            })

            // The code of the OTP SMS, read with the user's consent, fills the OTP cells.
            SmsRetrieverUserConsentBroadcast { _, code -> otpData.value = code }

            // The key is the MutableIntState object itself, not its value, so the loop starts once
            // and runs every second until the screen leaves composition. Each tick lowers the
            // value by one and clamps it at 0. From 120 it reaches 0 after 120 ticks, and it then
            // stays at 0 until something sets it back to 120.
            LaunchedEffect(key1 = timerLoginOTP, block = {
                while (true) {
                    delay(1.seconds)
                    timerLoginOTP.intValue -= 1
                    if (timerLoginOTP.intValue < 0) {
                        timerLoginOTP.intValue = 0
                    }
                }
            })



            // The error is checked in the composable body. After the toast is emitted, the error
            // field is emptied on the held object rather than by assigning a new state value. This
            // makes the branch false on the next recomposition, so the toast is not raised again
            // for the same error.
            if (loginViewModel.stateRequestOTP.value.error!="")
            {
                SweetToastUtil.SweetError(
                    message = loginViewModel.stateRequestOTP.value.error,
                    duration = 1,
                    padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                    contentAlignment = Alignment.BottomCenter
                )

                loginViewModel.stateRequestOTP.value.error=""

            }


            // A success value of 1 is handled in the composable body and then set to -1 at the end
            // of the branch, so the steps below run once per successful login rather than on every
            // recomposition.
            if (loginViewModel.stateOTP.value.success == 1)
            {
                // Called on dispatchViewModel as the first step after a successful login, before
                // the shared OTP values are cleared.
                dispatchViewModel.myStatusInBroadcast()


                // otp1 to otp5, otpString and Constants.codeString are shared outside this
                // composable. Clearing them stops the next OTP entry from starting with this
                // login's digits.
                otp1.value=""
                otp2.value=""
                otp3.value=""
                otp4.value=""
                otp5.value=""

                otpString.value=""
                Constants.codeString=""


                // On M and above the screen does not leave here. launcher.launch asks for the
                // permissions, and the LaunchedEffect above starts MainActivity once they are all
                // granted and the token is set. Below M it goes straight to MainActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    launcher.launch(permissions)



                }else{
                    navController.popBackStack()

                    val intent = Intent(ZapApp.context,  MainActivity::class.java)
                    // Same flags as the permission path: the new task replaces the login stack, so
                    // Back does not return to this screen.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    ZapApp.context.startActivity(intent)


                }



                loginViewModel.stateOTP.value.success = -1
            }else if (loginViewModel.stateOTP.value.error!="")
            {

                SweetToastUtil.SweetError(
                    message = loginViewModel.stateOTP.value.error,
                    duration = 1,
                    padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                    contentAlignment = Alignment.BottomCenter
                )

                // Marks the cells as errored, and the server message is shown in the toast above.
                // Like the request error, the message is then emptied on the held state object so
                // it is shown once.
                isErrorOTPResponse.value=true

                loginViewModel.stateOTP.value.error=""

            }






            val density = LocalDensity.current
            // Forces right-to-left layout for the screen. It also pins fontScale to 1, so the
            // user's system font size setting does not enlarge any sp text below.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                LocalDensity provides Density(density.density, fontScale = 1f)
            ) {



                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(white)){
                    Column(
                        modifier = androidx.compose.ui.Modifier
                            .fillMaxSize()
                            .background(white)
                            .padding(horizontal = 15.dp)
                            .verticalScroll(rememberScrollState())
                        ,verticalArrangement = Arrangement.Top
                    ) {



                        Column(modifier = Modifier.background(white),horizontalAlignment =Alignment.CenterHorizontally ){

                            Row (modifier =Modifier
                                .fillMaxWidth()
                                .background(white)
                                .padding(top = 16.dp),
                                horizontalArrangement  = Arrangement.Start ,
                                verticalAlignment = Alignment.CenterVertically ){


                                Icon(
                                    painter =  painterResource(id = R.drawable.arrow_right),
                                    contentDescription = "",
                                    modifier =androidx.compose.ui.Modifier
                                        .size(24.dp)
                                        .clickable {

                                            // Resets the countdown and clears the shared OTP
                                            // values before going back. popUpTo the graph's id
                                            // drops the back stack down to the graph's root, and
                                            // launchSingleTop keeps a second copy of the
                                            // mobile-number screen from being pushed.
                                            timerLoginOTP.intValue = 120
                                            otp1.value=""
                                            otp2.value=""
                                            otp3.value=""
                                            otp4.value=""
                                            otp5.value=""
                                            otpString.value=""
                                            Constants.codeString=""

                                            navController.popBackStack()

                                            navController.navigate(RootScreen.EnterWithMobileNumberScreen.route) {
                                                popUpTo(navController.graph.id)
                                                launchSingleTop = true

                                            }
                                        },
                                    tint = grey2,
                                )

                                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.width(8.dp))

                                Text(

                                    text =
                                    stringResource(id = R.string.input_code_title) ,
                                    color = grey5,
                                    style = androidx.compose.ui.text.TextStyle(
                                        color = grey2,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = fonts,
                                        textDirection = TextDirection.ContentOrRtl,
                                    )
                                )

                            }



                        Box(contentAlignment = Alignment.Center){
                                // The two images are stacked in a centered Box: the 230dp image is
                                // drawn first as the backdrop, and the 120dp icon sits on top of
                                // it.
                                Image(painter = painterResource(id = R.drawable.group_9007), contentDescription = "",modifier = androidx.compose.ui.Modifier.width(230.dp).height(230.dp) )
                                Image(painter = painterResource(id = R.drawable.otp_icon), contentDescription = "",modifier = androidx.compose.ui.Modifier.width(120.dp).height(120.dp).padding(start =30.dp,top=10.dp) )

                        }


                        Row(modifier =androidx.compose.ui.Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center) {


                            Text(
                                text =  buildAnnotatedString {
                                    withStyle(style = SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = fonts)) {
                                        append("\n")

                                    }

                                    withStyle(style = SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = fonts)) {
                                        // Built from the _09 string resource and
                                        // dataPhonePAsswordScreen as stored, without the digit
                                        // conversion used in the requests.
                                        append("  کد ارسال شده به شماره موبایل  " + ZapApp.context.getString(R.string._09) + dataPhonePAsswordScreen + "  را وارد کنید ")

                                    }



                                })

                        }

                            androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(15.dp))

                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .background(white),
                                horizontalArrangement = Arrangement.Center) {
                                // Style for the cells that are not active. cellConfiguration2
                                // below differs only in its orange2 background and is passed as
                                // activeCellConfig.
                                val cellConfiguration = OhTeePeeCellConfiguration.withDefaults(
                                    borderColor = white.copy(0.4f),
                                    backgroundColor = Color.Transparent,
                                    borderWidth = 1.dp,
                                    textStyle = TextStyle(
                                        color = blue5,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold
                                    )

                                )

                                val cellConfiguration2 = OhTeePeeCellConfiguration.withDefaults(
                                    borderColor = white.copy(0.4f),
                                    backgroundColor = orange2,
                                    borderWidth = 1.dp,
                                    textStyle = TextStyle(
                                        color = blue5,
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.Bold


                                    )

                                )
                                // Switches back to left-to-right inside the RTL screen, so the
                                // five cells fill in reading order from the left. withDefaults(5,
                                // …) sets the cell count, which is the same length of 5 that the
                                // confirm button checks.
                                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr,
                                    LocalDensity provides Density(density.density, fontScale = 1f)) {

                                    OhTeePeeInput(
                                        text = otpData.value,
                                        onTextChanged = { otp, _ -> otpData.value= otp },
                                        configurations = OhTeePeeConfigurations.withDefaults(5,cellConfiguration,activeCellConfig = cellConfiguration2,modifier =
                                        androidx.compose.ui.Modifier.padding(horizontal = 4.dp).size(48.dp)

                                        ),
                                        modifier = Modifier.background(
                                            white,
                                            shape = RoundedCornerShape(8.dp)


                                        ),
                                        isErrorResponse = isErrorOTPResponse.value,
                                        autoFocusByDefault = false,
                                        isLoginPage = true

                                    )
                                }


                            }

                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(10.dp))

                        // This uses the same navigation as the back arrow, and resets the timer
                        // and clears the shared OTP values the same way.
                        Row (modifier =Modifier
                            .fillMaxWidth()
                            .background(white).clickable {
                                // Same reset and navigation as the back arrow: the timer goes back
                                // to 120, the shared digits are emptied, and the mobile-number
                                // screen becomes the single entry above the graph root.
                                timerLoginOTP.intValue = 120
                                otp1.value=""
                                otp2.value=""
                                otp3.value=""
                                otp4.value=""
                                otp5.value=""
                                otpString.value=""
                                Constants.codeString=""
                                navController.popBackStack()
                                navController.navigate(RootScreen.EnterWithMobileNumberScreen.route) {
                                    popUpTo(navController.graph.id)
                                    launchSingleTop = true

                                }
                            },
                            horizontalArrangement  = Arrangement.Start ,
                            verticalAlignment = Alignment.CenterVertically ){



                            Image(
                                painter =  painterResource(id = R.drawable.edit_icon),
                                contentDescription = "",
                                modifier =androidx.compose.ui.Modifier
                                    .size(24.dp),
                                colorFilter = ColorFilter.tint(blue4)
                            )
                            Text(
                                text =
                                stringResource(id = R.string.edit_mobile) ,
                                color = blue4,
                                style = androidx.compose.ui.text.TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                    textDirection = TextDirection.Rtl,
                                )
                            )

                        }


                        Row (modifier =Modifier
                            .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start
                        ){

                            // Opens the password screen with the raw dataPhonePAsswordScreen
                            // appended as a path segment. It clears the stack the same way as the
                            // other navigation actions, but it does not reset the timer or the
                            // shared OTP values.
                            Button(
                                onClick = {
                                    navController.popBackStack()
                                    navController.navigate(RootScreen.EnterPasswordScreen.route+"/"+ dataPhonePAsswordScreen) {
                                        popUpTo(navController.graph.id)
                                        launchSingleTop = true

                                    }
                                },
                                colors = ButtonDefaults.buttonColors(

                                    containerColor = white,
                                    contentColor = blue4,
                                )
                            ){
                                Text(stringResource(R.string.password))

                            }
                        }
                        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(22.dp))

                        // Minutes are seconds % 3600 / 60 and seconds are seconds % 60, padded to
                        // two digits. 75 shows as 1:15, 65 as 1:05, and 120 as 2:00. At 0 the text
                        // turns into the resend label.
                        val timeLogin:String = if (timerLoginOTP.intValue==0){
                            "ارسال مجدد ⟳"
                        }else{
                            "ارسال مجدد پس از ${timerLoginOTP.intValue%3600/60}:${(timerLoginOTP.intValue%60).toString().padStart(2, '0')} ثانیه"
                        }

                        Text(
                            text = timeLogin ,
                            color = blue1,
                            style = androidx.compose.ui.text.TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = fonts,
                            ),
                            modifier = androidx.compose.ui.Modifier
                                .clickable {

                                    // The click only takes effect once the countdown has reached
                                    // 0. Earlier taps do nothing.
                                    if (timerLoginOTP.intValue < 1) {

                                        isClicked.value = true

                                    }
                                }
                                .padding(end = 16.dp)
                        )
                        // Handled in the composable body: it requests a new code, restarts the
                        // countdown at 120 and lowers the flag. Because the flag is lowered, the
                        // request is not repeated on the next recomposition.
                        if (isClicked.value) {
                            loginViewModel.requestOTP("${ZapApp.context.getString(R.string._09)}${StringUtils.convertNumberToEnglish(dataPhonePAsswordScreen)}","LoginPage")
                            timerLoginOTP.intValue = 120
                            isClicked.value = false
                        }



                        }
                    }
                    // Aligned to the bottom center of the outer Box, so the confirm button stays
                    // fixed over the scrolling column instead of scrolling with it.
                    Row(modifier = androidx.compose.ui.Modifier
                        .background(white)
                        .padding(start = 20.dp, end = 20.dp, top = 5.dp, bottom = 15.dp)
                        .align(Alignment.BottomCenter)
                        , horizontalArrangement = Arrangement.SpaceAround) {

                        // Sends otpData when it holds anything, and otherwise falls back to the
                        // shared otpString. The button stays clickable at any code length; only
                        // its colors switch to the active blue when either value has exactly 5
                        // characters. For example, 3 typed digits with an empty otpString still
                        // send a request, just with the grey styling.
                        Button(

                            onClick = {

                                loginViewModel.otpLoginUser(ZapApp.context.getString(R.string._09)+ StringUtils.convertNumberToEnglish(dataPhonePAsswordScreen),if(otpData.value.isEmpty()) otpString.value else otpData.value,"otp","YOUR_CLIENT_ID","hasti_api offline_access profile",false)

                            },
                            modifier = Modifier
                                .height(44.dp)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(8.dp),

                            colors = if (otpData.value.length==5||otpString.value.length==5){ButtonDefaults.buttonColors(containerColor = blue_2F52E0) }else{ButtonDefaults.buttonColors(containerColor = grey0)}
                        ) {
                            // While the OTP login is loading, the label is replaced by pulsing
                            // dots.
                            if (loginViewModel.stateOTP.value.isLoading) {
                                DotsPulsing(
                                    color = white,
                                    alhpaDot = 1f
                                )
                            } else {

                                Text(text = "تایید", color = if (otpData.value.length==5||otpString.value.length==5){ white}else{
                                    grey2}, style = androidx.compose.ui.text.TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts
                                )
                                )

                            }



                        }



                    }
                }



            }
        }
