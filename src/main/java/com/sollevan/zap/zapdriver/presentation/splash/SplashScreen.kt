/*
 * Builds two Compose screens: a right-to-left "no internet" sheet and the app's splash screen.
 * ButtonSheetInternet shows a looping Lottie animation and two buttons. Each button opens a system
 * settings page and then calls onCloseClick so the caller can hide the sheet. SplashScreen draws
 * the logo and pulsing dots and starts two effects at once. One copies the stored access token
 * into the shared tokenValue. The other waits out a one-second scale animation and then routes by
 * whatever tokenValue holds at that moment.
 */
package com.sollevan.zap.zapdriver.presentation.splash

import android.content.Intent
import android.provider.Settings
import android.view.animation.OvershootInterpolator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.DateRangePickerTokens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun ButtonSheetInternet(onCloseClick: () -> Unit) {

    // rememberLottieComposition loads the raw resource asynchronously, so animationRaw is null at
    // first and LottieAnimation draws nothing until loading finishes.
    val animationRaw by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.connection_lottie))

    // Right-to-left layout and text sizes that ignore the system font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
    ) {
        // Tapping anywhere on the sheet's background calls checkConnection with the
        // application-wide context, separately from the two buttons below.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = white)
                .shadow(1.dp, RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))
                .clickable { checkConnection(ZapApp.context) },
            contentAlignment = Alignment.Center,
        ) {
            // The two padding calls stack, leaving 16 + 8 = 24 dp of inset on every side of the
            // content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Under the RTL direction provided above, Arrangement.Start places the title at
                // the right edge of the row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // run brings saveTextButtonPadding into scope.
                    DateRangePickerTokens.run {
                        // Title line in grey, inset horizontally by the token padding so it lines
                        // up with the explanation text further down.
                        Text(
                            text = stringResource(id = R.string.not_connect_internet),
                            modifier = Modifier.padding(
                                horizontal = saveTextButtonPadding
                            ),
                            color = grey2,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(white)
                ) {
                    // IterateForever keeps the animation looping for as long as the sheet stays in
                    // composition.
                    LottieAnimation(
                        composition = animationRaw,
                        modifier = Modifier.size(180.dp),
                        iterations = LottieConstants.IterateForever
                    )
                    Spacer(modifier = Modifier.height(17.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Same padding token as the title, so both text blocks share one
                        // horizontal inset.
                        DateRangePickerTokens.run {
                            Text(
                                text = stringResource(id = R.string.internetCheck),
                                modifier = Modifier.padding(
                                    horizontal = saveTextButtonPadding
                                ),
                                color = cblack,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // SpaceBetween pushes the two buttons to opposite edges of the row, 5 dp from
                    // each side; in RTL the first button sits on the right.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 5.dp, end = 5.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        // Outlined white button that starts the system data roaming settings
                        // screen and then invokes onCloseClick, so the sheet closes after the
                        // settings page is launched.
                        Button(
                            modifier = Modifier
                                .width(154.dp)
                                .height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = white),
                            border = BorderStroke(width = 1.dp, color = orange2),
                            onClick = {
                                ZapApp.context.startActivity(
                                    Intent(
                                        Settings.ACTION_DATA_ROAMING_SETTINGS
                                    )
                                )
                                onCloseClick()
                            },
                            content = ComposableSingletons.lambda_1)
                        // Filled orange button that does the same for the Wi-Fi settings page,
                        // again calling onCloseClick after startActivity.
                        Button(
                            modifier = Modifier
                                .width(150.dp)
                                .height(44.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = orange2),
                            onClick = {
                                ZapApp.context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                                onCloseClick()
                            },
                            content = ComposableSingletons.lambda_2)
                    }
                }
            }
        }
    }
}

@Composable
fun SplashScreen(navController: NavHostController) {
    // Starts at 0 and is driven to 0.7 in the second effect below; because animateTo suspends, the
    // animation's length is also the wait before routing.
    val scale = remember { Animatable(0f) }
    // OvershootInterpolator with tension 2 goes past 1 before settling back. Used as the tween
    // easing, it makes the scale run slightly beyond 0.7 and then return, ending at exactly 0.7
    // when the fraction reaches 1.
    val overshootInterpolator = remember {
        OvershootInterpolator(2f)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(blue_2F52E0),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Logo drawn at a fixed 160 × 93 dp, with an empty content description.
        Image(
            painter = painterResource(id = R.drawable.logo_zap),
            contentDescription = "",
            modifier = Modifier
                .width(160.dp)
                .height(93.dp)
        )
        Spacer(modifier = Modifier.height(50.dp))
        DotsPulsing(
            color = white,
            alhpaDot = 1f
        )

        // Keyed on Unit, so it runs once while the splash stays composed and keeps collecting for
        // that whole time. Null emissions are skipped, so tokenValue keeps its previous value
        // rather than being cleared.
        LaunchedEffect(key1 = Unit) {
            dataStore.getAccessToken(ZapApp.context).collect {
                if (it != null) {
                    tokenValue.value = it
                }
            }
        }

        // A separate effect that runs concurrently with the token collector. The token check below
        // happens only once, after the roughly 1000 ms animation, so only a token stored by then
        // sends the user to MainActivity.
        LaunchedEffect(key1 = true) {
            withContext(Dispatchers.Main) {
                scale.animateTo(
                    0.7f,
                    animationSpec = tween(
                        durationMillis = 1000,
                        easing = {
                            overshootInterpolator.getInterpolation(it)
                        }
                    )
                )
                // A non-empty token is taken to mean a stored login. An empty string falls through
                // to the mobile-number screen.
                if (tokenValue.value.isNotEmpty()) {
                    // NEW_TASK is needed to start an activity from a non-Activity context.
                    // CLEAR_TASK removes the existing task, so pressing back from MainActivity
                    // cannot return to the splash.
                    val intent = Intent(ZapApp.context, MainActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    ZapApp.context.startActivity(intent)
                } else {
                    // Popping the splash destination first means back from the mobile-number
                    // screen does not land on the splash again.
                    navController.popBackStack()
                    navController.navigate(RootScreen.EnterWithMobileNumberScreen.route)
                }
            }
        }
    }
}
