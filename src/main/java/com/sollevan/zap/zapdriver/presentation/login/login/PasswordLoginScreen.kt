/*
 * Renders the password step of login as a Compose screen and reacts to the login view model's
 * state on each recomposition. When state.success is 1 it starts MainActivity in a fresh task and
 * sets success to -1. When state.error is non-empty it shows an error toast and clears the error,
 * so each outcome is handled once. The phone number comes in as a parameter, is stored in the
 * top-level dataPhonePAsswordScreen, and is read back to go with the typed password into
 * ButtonLogin along with the view model. Layout is forced right-to-left, and buttons lead back to
 * phone entry or on to the OTP and captcha screens.
 */
package com.sollevan.zap.zapdriver.presentation.login.login

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.MainActivity
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.components.ButtonLogin
import com.sollevan.zap.zapdriver.presentation.login.components.PasswordInput
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue4
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

/**
 * Holds the phone number last passed to EnterPasswordScreen. It is written on every composition
 * and read when building the login button, so it keeps its last value after the screen leaves
 * composition.
 */
var dataPhonePAsswordScreen:String=""
@Composable
fun EnterPasswordScreen(  loginViewModel: LoginViewModel  ,dispatchViewModel: DispatchViewModel , navController: NavController, phone:String="") {
    // Overwritten on each recomposition, so a call that relies on the default phone of "" clears
    // the stored number.
    dataPhonePAsswordScreen=phone


    // Checked on every recomposition. Setting success to -1 right after starting the activity
    // keeps the same result from launching MainActivity again on the next pass.
    if(loginViewModel.state.value.success==1 ){
        val intent = Intent(ZapApp.context, MainActivity::class.java)
        // NEW_TASK is needed because the start goes through the application context rather than an
        // activity. CLEAR_TASK drops the existing activities, so pressing back from MainActivity
        // does not return to login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        ZapApp.context.startActivity(intent)
        loginViewModel.state.value.success=-1
    }else if(loginViewModel.state.value.error!=""){
        // The error is cleared right after the toast call, so it is shown on one composition pass
        // only; a new non-empty error is needed to show it again.
        SweetToastUtil.SweetError(loginViewModel.state.value.error, 1, padding = PaddingValues(top = 16.dp, bottom = 60.dp), contentAlignment = Alignment.BottomCenter)
        loginViewModel.state.value.error=""

    }



    // Reset to "" on each composition, then replaced by the PasswordInput text below before
    // ButtonLogin reads it.
    var dataPass: String? = ""

    // Forces right-to-left layout for all content. It also pins fontScale to 1 so the system font
    // size setting does not scale sp text, while keeping the surrounding density.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(density = LocalDensity.current.density, fontScale = 1f)
    ) {
  Column(  modifier = Modifier
      .background(white)
      .padding(start = 17.dp, end = 17.dp)
      .verticalScroll(
          rememberScrollState()
      )
      , horizontalAlignment = Alignment.CenterHorizontally) {

                   Row(
      modifier = Modifier
          .fillMaxWidth()
          .background(white)
          .padding(top = 8.dp),

      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
      ) {


          Icon(
              painter = painterResource(id = R.drawable.arrow_right), contentDescription = "",
              modifier = Modifier
                  .size(24.dp)
                  .clickable {
                      // Pops this screen, then opens phone entry while popping everything up to
                      // and including the graph's start destination, leaving the phone screen as
                      // the root entry. launchSingleTop avoids a second copy if it is already on
                      // top.
                      navController.popBackStack()
                      navController.navigate(RootScreen.EnterWithMobileNumberScreen.route) {
                          navController.graph.startDestinationId.let {
                              popUpTo(
                                  it
                              ) {
                                  inclusive = true
                              }
                          }
                          launchSingleTop = true
                      }
                  }, tint = grey2
          )

          Spacer(modifier = Modifier.width(5.dp))
          Text(
              text = "رمز عبور", color = grey5, style = TextStyle(
                  color = grey2,
                  fontSize = 16.sp,
                  fontWeight = FontWeight.W600,
                  fontFamily = fonts,
                  textDirection = TextDirection.ContentOrRtl
              )
          )



      }

      Box(modifier = Modifier.background(white), contentAlignment = Alignment.TopCenter) {
          Image(
              painter = painterResource(id = R.drawable.ic_logo_zap_blue_white), contentDescription = "",
              modifier = Modifier
                  .width(280.4.dp)
                  .height(250.3.dp)
          )


      }

    Column(modifier = Modifier
        .background(white)
        .fillMaxWidth(), horizontalAlignment = Alignment.Start) {

          Row(  modifier = Modifier
              .background(white)
              .fillMaxWidth()) {
              Text(
                  text = "رمز عبور خود را وارد کنید", modifier = Modifier
                      .fillMaxWidth()
                      .padding(end = 15.dp, bottom = 5.dp), textAlign = TextAlign.Start,



                  style = TextStyle(
                      fontSize = 14.sp,
                      fontWeight = FontWeight.Medium,
                      fontFamily = fonts


                  )
              )
          }

              ///------------input-------------------

              dataPass = PasswordInput().text


////--------------otp----------------------
          Button(onClick = {   navController.navigate(RootScreen.OTPLoginScreen.route)   }, colors = ButtonDefaults.buttonColors(
              containerColor = white,
              contentColor = blue4
          )) {
              Text(stringResource(R.string.recieve_code))

          }
          // This button and the receive-code button above push their screen without popping
          // anything, so back returns to this password screen.
          Button(onClick = {   navController.navigate(RootScreen.CaptchaCodeScreen.route)   }, colors = ButtonDefaults.buttonColors(
              containerColor = white,
              contentColor = blue4
          )) {
              Text(stringResource(R.string.forgot_password))

          }

    }



          setSpace(50.dp)

      Column(modifier = Modifier
          .background(white)
          .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){
          ///---------------Btn-----------
          val dataPhone= dataPhonePAsswordScreen
          // Passes the stored phone, the typed password, the view model, and a flag that is true
          // only while tokenValue holds an empty string.
          ButtonLogin(dataPhone,dataPass!!,loginViewModel, tokenValue.value==""  )
          setSpace(200.dp)

          
          // The label joins the localized prefix with a version number written directly in this
          // code, so it does not follow the build's version on its own.
          val txtVersion= stringResource(R.string.version)+": 2.0.36"


          Text(text = txtVersion, color = grey2, style = TextStyle(

              fontSize = 12.sp,
              fontWeight = FontWeight.W400,
              fontFamily = fonts
          )
          )

      }






  }
    }

}
