package com.sollevan.zap.zapdriver.presentation.login.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.white
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

@Composable
fun RowScope.PhoneLoginButtonContent(
    dataPhone: MutableState<String>,
    navController: NavController,
    isClicked: MutableState<Boolean>,
    showErrorPhoneValue: MutableState<Boolean>,
) {
    // The click is consumed once. The flag is cleared below so later recompositions do not
    // navigate or flag the error again.
    if (isClicked.value) {
        // Nine digits are required. Any other length, including empty, shows the phone error
        // instead.
        if (dataPhone.value.length == 9) {
            // The entered number holds the digits after the "09" prefix
            LaunchedEffect(Unit) {
                // The stored number carries the prefix, so "123456789" is saved as "09123456789".
                // The route below carries only the nine digits. The write is not cancellable, so
                // clearing the flag below, which takes this effect out of composition, cannot stop it.
                withContext(NonCancellable) { dataStore.storePhone(ZapApp.context, "09" + dataPhone.value) }
            }
            navController.navigate(RootScreen.EnterPasswordScreen.route + "/" + dataPhone.value) {
                // Clears everything above the start destination, so repeated logins do not stack
                // password screens.
                popUpTo(navController.graph.startDestinationId)
                launchSingleTop = true
            }
        } else showErrorPhoneValue.value = true
        isClicked.value = false
    }

    if (isClicked.value) {
        DotsPulsing(white)
    } else {
        // The label turns white only once exactly nine digits are entered.
        Text(
            text = stringResource(id = R.string.login),
            color = if (dataPhone.value.length == 9) white else cool_grey,
            style = TextStyle(
                fontFamily = fonts,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
            )
        )
    }
}
