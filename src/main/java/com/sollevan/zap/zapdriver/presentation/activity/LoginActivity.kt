/*
 * Shows the login flow as a Compose screen and passes three activity-scoped view models to
 * LoginScreen. On creation it registers itself as ZapApp's activity and context, then collects the
 * stored access token into tokenValue while composed. Back presses on the mobile-number entry
 * route close the activity.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.ui.theme.ZapDriverTheme
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.LoginScreen
import com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel
import com.sollevan.zap.zapdriver.presentation.login.resetpassword.ResetPasswordViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.currentDestinationBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private val loginViewModel: LoginViewModel by viewModels()
    private val resetPasswordViewModel: ResetPasswordViewModel by viewModels()
    private val dispatchViewModel: DispatchViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before setContent, because the LaunchedEffect below reads
        // ZapApp.context.
        ZapApp.activity = this
        ZapApp.context = this

        setContent {
            ZapDriverTheme(false) {
                Surface(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The Unit key starts this collection once, and it keeps running until the
                    // Surface leaves composition.
                    LaunchedEffect(Unit) {
                        dataStore.getAccessToken(context = ZapApp.context).collect { value ->
                            value?.let {
                                // Null emissions are skipped, so tokenValue keeps its last
                                // non-null token.
                                tokenValue.value = it
                            }
                        }
                    }

                    LoginScreen(loginViewModel, dispatchViewModel, resetPasswordViewModel)
                }
            }
        }
    }


    override fun onBackPressed() {
        // When currentDestinationBack is null the routes differ, so the default back handling
        // runs.
        if (RootScreen.EnterWithMobileNumberScreen.route ==
            currentDestinationBack?.route
        )
            finish()
        else super.onBackPressed()
    }

}
