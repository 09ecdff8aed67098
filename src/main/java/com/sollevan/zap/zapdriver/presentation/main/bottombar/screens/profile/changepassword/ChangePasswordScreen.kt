/*
 * Draws the change-password form and reacts to the result that the view model reports. Three
 * remembered TextFieldValue holders are overwritten on each composition with the values returned
 * by the input composables. Their text goes to ButtonRegister along with the view model. When
 * changePasswordStatus reports success or an error, the screen shows a toast and then clears the
 * flag in place. On success it also logs the driver out. Everything is drawn right-to-left, and
 * the font scale is fixed at 1 so the system font size setting does not change the layout.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword

import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.presentation.activity.LoginActivity
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShift
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.DividerZap
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

/**
 * Both view models default to Hilt-provided instances, while navController has no default and must
 * be passed by the caller.
 */
@Composable
fun ChangePasswordScreen(
    changePassViewModel: ChangePasswordViewModel = hiltViewModel(),
    totalInfoViewModel: DispatchViewModel = hiltViewModel(),
    navController: NavController
) {
    // These holders do not track keystrokes themselves; each composition replaces their value with
    // whatever the matching input composable returns.
    val oldPassword = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val newPasswordFirst = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val newPasswordSecond = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Right-to-left layout with a fixed font scale
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
    ) {
        // A success value of 1 means the password change went through. Once handled, the code
        // writes -1 into the same status object so this branch is not taken again on later
        // compositions.
        if (changePassViewModel.changePasswordStatus.value.success == 1) {
            SweetToastUtil.SweetSuccess(
                message = stringResource(R.string.change_password_success),
                duration = Toast.LENGTH_LONG,
                padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter,
            )
            // Keyed on Unit, so the token deletion is launched once when this branch enters
            // composition rather than on every recomposition.
            LaunchedEffect(key1 = Unit) {
                dataStore.deleteAccessToken(ZapApp.context)
            }
            // These shared flags are reset to a logged-out state so that LoginActivity and the
            // rest of the app do not see the previous session as still online or on shift.
            isFleetOutOfShift.value = false
            isOnline.value = false
            tokenValue.value = ""
            // The location service is stopped only if it is running; the "actionStop" action is
            // set on the intent that goes to stopService.
            if (LocationUtil.isMyServiceRunning(LocationService::class.java)) {
                val myIntent = Intent(ZapApp.activity, LocationService::class.java)
                myIntent.action = "actionStop"
                ZapApp.activity.stopService(myIntent)
            }
            // Starts LoginActivity from the current activity; nothing here finishes the current
            // activity.
            ZapApp.activity.startActivity(Intent(ZapApp.activity, LoginActivity::class.java))
            // Mutates the field of the existing status value instead of assigning a new value,
            // which prevents the logout steps from repeating.
            changePassViewModel.changePasswordStatus.value.success = -1
        } else if (changePassViewModel.changePasswordStatus.value.error != "") {
            SweetToastUtil.SweetError(
                message = changePassViewModel.changePasswordStatus.value.error,
                duration = Toast.LENGTH_LONG,
                padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter,
            )
            // The error is cleared right after the toast is composed, so the same message is not
            // shown again on the next composition.
            changePassViewModel.changePasswordStatus.value.error = ""
        }

        // Declared locally so the click handler can use navController from the enclosing function
        // without it being passed in.
        @Composable
        fun HeaderBack() {
            // Under the RTL provider, Arrangement.End places the arrow and title at the visual
            // left edge.
            Row(
                modifier = Modifier
                    .background(white)
                    .padding(start = 16.dp, top = 16.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .width(30.dp)
                        .height(30.dp)
                        .clickable {
                            // The change-password entry is popped first and profile is then
                            // navigated to, so the back stack ends on the profile route instead of
                            // stacking a second copy above this screen.
                            navController.popBackStack()
                            navController.navigate(route = BottomBarScreen.ProfileScreen.route)
                        }
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = stringResource(id = R.string.change_pass),
                    color = grey6,
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        }
        // The outer column scrolls vertically so the form and button stay reachable on short
        // screens or when the keyboard takes up space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
                .verticalScroll(state = rememberScrollState())
        ) {
            HeaderBack()
            DividerZap(bottom = 24.dp)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
                    .padding(start = 17.dp, end = 17.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.current_pass),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp, bottom = 5.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelMedium
                )
                // Stores the value returned by OldPasswordInput; only its text is read later, when
                // it is passed to ButtonRegister.
                oldPassword.value = OldPasswordInput()
                Spacer(modifier = Modifier.height(17.dp))
                Text(
                    text = stringResource(id = R.string.new_pass),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp, bottom = 5.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelMedium
                )
                // Stores the first entry of the new password; its text is passed to ButtonRegister
                // as newPass.
                newPasswordFirst.value = NewPasswordInput()
                Spacer(modifier = Modifier.height(17.dp))
                Text(
                    text = stringResource(id = R.string.new_pass_repeat),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp, bottom = 5.dp),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelMedium
                )
                // Stores the repeated new password; its text is passed to ButtonRegister as
                // repeatNewPass.
                newPasswordSecond.value = RepeatNewPasswordInput()
                Spacer(modifier = Modifier.height(88.dp))
                // Gets the current text of all three fields on each composition, plus both view
                // models, so the button acts on the latest input.
                ButtonRegister(
                    oldPass = oldPassword.value.text,
                    newPass = newPasswordFirst.value.text,
                    repeatNewPass = newPasswordSecond.value.text,
                    changePassViewModel = changePassViewModel,
                    totalInfoViewModel = totalInfoViewModel
                )
            }
        }
    }
}
