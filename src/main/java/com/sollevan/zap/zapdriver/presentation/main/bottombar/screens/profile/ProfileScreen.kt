/*
 * Builds the driver's profile tab as a right-to-left scrolling page with fleet status, driver name
 * and phone, wallet balance, IBAN, work plan, password and logout rows. On first composition it
 * asks ProfileViewModel for wallet info and fills shared date constants. The wallet-info result
 * then decides whether to fetch the balance and whether to raise the activation or IBAN dialog.
 * Three view-model states are read as one-shot events: each handled success is marked by setting
 * its success field to -1, so later recompositions skip it. Wallet state is held in top-level
 * mutable states, so it outlives this screen and other code in the package can see it.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.wallet_model.WalletInfoModel
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShiftDialog
import com.sollevan.zap.zapdriver.presentation.activity.phoneNumber
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.exitAccount
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey_606475
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.FleetStatusBar
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.composables.ZapDivider
import com.sollevan.zap.zapdriver.utils.constants.ConstantSizes
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithoutImageWithOneButton
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation

/**
 * Top-level state that is kept after leaving the screen. textBalanceValue holds the grouped text
 * shown on the wallet button and balanceValue the raw amount from the server; both start at "0".
 */
var textBalanceValue = mutableStateOf("0")
var balanceValue = mutableStateOf("0")

var isActive = mutableStateOf(true)

/**
 * Last wallet info read from the view model; its verified and ibanActive flags decide where the
 * wallet and IBAN rows lead. Until the first fetch it holds a default WalletInfoModel, so taps
 * before then take the activation path unless that default has verified set to true.
 */
var isInfoWallet = mutableStateOf(WalletInfoModel())

@Composable
fun ProfileScreen(
    navController: NavHostController,
    changeFleetStatusViewModel: ChangeFleetStatusViewModel = hiltViewModel(),
    dispatchViewModel: DispatchViewModel = hiltViewModel(),
    profileViewModel: ProfileViewModel = hiltViewModel()
) {
    // Raised when the wallet is not verified; confirming the dialog then requests activation.
    var infoDialogIbanStatus = remember {
        mutableStateOf(false)
    }
    // Raised when ibanActive is false; confirming the dialog then opens the IBAN screen. Both
    // flags are remembered locally and start false again if the screen leaves composition.
    var infoDialogIbanActive = remember {
        mutableStateOf(false)
    }
    // Dismissing clears both flags. Confirming runs its action, then dismisses.
    if (infoDialogIbanStatus.value || infoDialogIbanActive.value) {
        ZapDialogWithoutImageWithOneButton(
            title = "زَپر گرامی",
            "لطفا جهت دریافت درآمد سفارشات، کیف پول خود را فعال نمائید.",
            textButtonOne = "فعال سازی",
            value = "",
            onDismiss = {
                infoDialogIbanStatus.value = false
                infoDialogIbanActive.value = false
            }
        ) {
            // The status flag is checked first. If the wallet is unverified and the IBAN inactive
            // at the same time, one confirm requests activation and the IBAN step is not taken.
            if (infoDialogIbanStatus.value) {
                profileViewModel.getActivateWallet()
            } else if (infoDialogIbanActive.value) {
                // Appends "/profile" as the route argument; popUpTo removes the back-stack entries
                // above the graph's start destination.
                navController.navigate(RootScreen.AddIbanScreen.route + "/profile") {
                    popUpTo(navController.graph.startDestinationId)
                }
            }
        }
    }
    // Keyed on Unit, so this runs once when the screen enters composition, not on each
    // recomposition. It starts the wallet-info request and writes today's name and day boundaries,
    // both Gregorian and Persian, into shared constants.
    LaunchedEffect(Unit) {
        profileViewModel.getInfoWallet()
        dateString.value = DateUtil.getCurrentDateName()
        Constants.startDateDay = DateUtil.getCurrentDateStartDay()
        Constants.endDateDay = DateUtil.getCurrentDateEndDay()
        Constants.startDateDayPersian = DateUtil.getCurrentDatePersianStart()
        Constants.endDateDayPersian = DateUtil.getCurrentDatePersianEnd()
    }
    val stateActivateWallet = profileViewModel.state.value
    // success == 1 means a wallet-info response has arrived and has not been handled yet.
    if (stateActivateWallet.success == 1) {
        // observeAsState is subscribed only while this branch runs. The !! assumes the LiveData
        // already holds a value whenever success is 1.
        isInfoWallet.value = profileViewModel.walletInfoResponse.observeAsState().value!!
        if (isInfoWallet.value.verified == true) {
            // The balance is fetched only for a verified wallet; its result comes back through
            // stateGetBalance below.
            profileViewModel.getBalanceWallet()
        }
        // Because && binds tighter than ||, either the server error text or an explicit verified
        // == false raises the activation dialog. A null verified on its own does not.
        if (stateActivateWallet.error == "کیف پول فعال نیست" || isInfoWallet.value.verified != null && isInfoWallet.value.verified == false) {
            infoDialogIbanStatus.value = true
        }
        // Only an explicit false raises the IBAN dialog; null leaves it closed.
        if (isInfoWallet.value.ibanActive != null && isInfoWallet.value.ibanActive == false) {
            infoDialogIbanActive.value = true
        }
        // Copied to the shared constant only when present, so a null keeps the previous value.
        isInfoWallet.value.ibanActive?.let { Constants.ibanActive = it }
        // Written directly on the state object rather than through a new state value, so it
        // triggers no recomposition. It only makes the next pass skip this block.
        stateActivateWallet.success = -1

    } else if (stateActivateWallet.error != "") {

        SweetToastUtil.SweetError(
            message = stateActivateWallet.error,
            duration = Toast.LENGTH_LONG,
            padding = PaddingValues(bottom = 60.dp, top = 16.dp),
            contentAlignment = Alignment.BottomCenter
        )
    }

    // Result of the activation request started from the dialog or from the wallet rows.
    val state = profileViewModel.state_activate.value
    if (state.error != "") {
        SweetToastUtil.SweetError(
            message = state.error,
            duration = Toast.LENGTH_LONG,
            padding = PaddingValues(bottom = 60.dp, top = 16.dp),
            contentAlignment = Alignment.BottomCenter
        )
        // Clearing the error after it is shown makes later recompositions skip this branch.
        state.error = ""
    } else if (state.success == 1) {
        // A successful activation leads straight to the wallet screen; success is then reset so
        // the navigation happens once.
        navController.navigate(RootScreen.YourWalletScreen.route)
        state.success = -1
    }

    // Result of getBalanceWallet, which is started only for verified wallets.
    val stateGetBalance = profileViewModel.stateGetBalance.value
    if (stateGetBalance.success == 1) {
        // A missing availableBalance falls back to "0". The !! assumes the response is set
        // whenever success is 1.
        textBalanceValue.value = profileViewModel.walletBalanceResponse.value!!.availableBalance ?: "0"
        // balanceValue keeps the unformatted amount before textBalanceValue is overwritten with
        // the grouped form.
        balanceValue.value = textBalanceValue.value
        // Formatted once per composition and then reused
        val formattedNumber = remember {
            // Only the transformed text is used; the offset mapping that the filter also returns
            // is discarded.
            ThousandSeparatorTransformation().filter(AnnotatedString(textBalanceValue.value))
        }
        textBalanceValue.value = formattedNumber.text.text
        // Once success is reset, this branch leaves the composition, so the remembered value is
        // dropped and the next balance response is formatted again.
        stateGetBalance.success = -1
    }
    // Forces right-to-left layout and fixes fontScale at 1 while keeping the device density, so
    // the system font-size setting does not enlarge this page's text.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f),
    ) {
        Box(
            modifier = Modifier.background(white)
        ) {

            // Leaves 80 dp free below the content; the column scrolls when the rows are taller
            // than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(white)
                    .padding(bottom = 80.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
            ) {
                // Status Fleet
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The fleet status bar gets this screen's view models and navigation
                    // controller, plus the string "GoodsScreen" as its last argument.
                    FleetStatusBar(
                        changeFleetStatusViewModel = changeFleetStatusViewModel,
                        dispatchViewModel = dispatchViewModel,
                        navController = navController,
                        "GoodsScreen",
                    )
                }


                //Profile Info
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, top = 10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row {
                        Image(
                            painter = painterResource(id = R.drawable.profile_placeholder),
                            contentDescription = "",
                            modifier = Modifier
                                .size(54.dp)
                                .clip(RoundedCornerShape(100)),
                        )

                        Column(
                            modifier = Modifier.padding(start = 16.dp),
                        ) {
                            // Read from DispatchViewModel, not ProfileViewModel; a null fleet or a
                            // null name shows an empty line.
                            val date = dispatchViewModel.totalInfoModel.value.fleet
                            Text(
                                text = "${date?.driverName ?: ""}",
                                color = grey3,
                                style = MaterialTheme.typography.headlineMedium,
                            )
                            // The phone number comes from shared state in the activity package.
                            Text(
                                text = phoneNumber.value,
                                color = grey3,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                    }
                }


                ZapDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    ConstantSizes.thickness_1
                )

                //wallet
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .clickable {
                            // A verified wallet opens the wallet screen. An unverified or null one
                            // starts activation, whose success then navigates to the same screen
                            // through state_activate.
                            if (isInfoWallet.value.verified == true) {
                                navController.navigate(RootScreen.YourWalletScreen.route)
                            } else {
                                profileViewModel.getActivateWallet()
                            }
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_wallet),
                            contentDescription = "",
                            modifier = Modifier
                                .size(24.dp),
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = stringResource(id = R.string.your_wallet),
                            color = cblack,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The button repeats the row's click logic because its own onClick takes
                        // taps on it instead of the row's clickable.
                        Button(
                            onClick = {
                                if (isInfoWallet.value.verified == true) {
                                    navController.navigate(RootScreen.YourWalletScreen.route)
                                } else {
                                    profileViewModel.getActivateWallet()
                                }
                            },
                            shape = RoundedCornerShape(20.dp),

                            colors = ButtonDefaults.buttonColors(
                                containerColor = white,
                            ),
                            contentPadding = PaddingValues(horizontal = 20.dp),
                            modifier = Modifier
                                .height(30.dp)
                                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                        ) {
                            // Shows the grouped balance followed by the currency unit, in blue on
                            // a white label.
                            TextBalanceWalet(textBalanceValue.value, " ریال", blue_2F52E0, white)
                        }
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp),
                            tint = blue_2F52E0,
                        )
                    }
                }



                //Bank Info Shaba
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .clickable {
                            // Unlike the dialog path, this navigation has no popUpTo and keeps the
                            // back stack; an unverified wallet starts activation instead.
                            if (isInfoWallet.value.verified == true) {
                                navController.navigate(RootScreen.AddIbanScreen.route + "/profile")
                            } else {
                                profileViewModel.getActivateWallet()
                            }
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row {
                        Image(
                            painter = painterResource(id = R.drawable.magnetic_card),
                            contentDescription = "",
                            modifier = Modifier.size(21.dp),
                            colorFilter = ColorFilter.tint(blue_2F52E0),
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = "اطلاعات شبا بانکی",
                            color = cblack,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }

                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp),
                        tint = blue_2F52E0,
                    )

                }
                //Plan

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .clickable {
                            navController.navigate(RootScreen.ShiftAndPolygonScreenNew.route)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row {
                        Image(
                            painter = painterResource(id = R.drawable.ic_shifts_fleet),
                            contentDescription = "",
                            modifier = Modifier
                                .width(20.dp)
                                .height(18.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.your_working_plan),
                            color = cblack,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }

                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp),
                        tint = blue_2F52E0,
                    )

                }
                //change password

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .clickable {
                            navController.navigate(RootScreen.ChangePasswordScreen.route)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row {
                        Image(
                            painter = painterResource(id = R.drawable.ic_password),
                            contentDescription = "",
                            modifier = Modifier.size(24.dp),
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(id = R.string.change_password),
                            color = cblack,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }

                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "",
                        modifier = Modifier
                            .size(20.dp),
                        tint = blue_2F52E0,
                    )
                }
                Spacer(modifier = Modifier.height(30.dp))

                // log out button
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .clickable {
                            // Logs out through exitAccount from the login package; no confirmation
                            // is asked first.
                            exitAccount()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                ) {


                    Image(
                        painter = painterResource(id = R.drawable.exit_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .size(28.dp),
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    Text(
                        text = stringResource(id = R.string.exit_account),
                        color = red1,
                        style = MaterialTheme.typography.labelMedium,
                    )

                }
                Spacer(modifier = Modifier.height(45.dp))


                // Logo Zap Fleet App

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.logo_yellow),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp),
                    )
                    Spacer(modifier = Modifier.height(7.dp))
                    val text = buildAnnotatedString {
                        pushStyle(
                            SpanStyle(
                                color = grey_606475,
                                fontSize = 12.sp,
                                fontFamily = fonts,
                            )
                        )
                        append(stringResource(id = R.string.app_fleet_zap))
                        append("\n")
                        // The version shown is a fixed string in this code, not read from the
                        // build.
                        append(stringResource(id = R.string.version) + ": 2.0.36")
                        // Popping here closes the pushed style, so it covers the name line, the
                        // newline and the version line.
                        pop()
                    }
                    Text(text)
                }

            }
        }
    }

    // This dialog sits outside the page's provider, so it repeats the right-to-left and fixed
    // font-scale setup.
    if (isFleetOutOfShiftDialog.value) {
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
            LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f),
        ) {
            OutOfShiftDialog()
        }
    }

    // Back from this tab navigates to the goods tab instead of popping the back stack.
    BackHandler {
        navController.navigate(BottomBarScreen.GoodsScreen.route) {

        }
    }
}

/**
 * Draws an amount and its unit as one pill-shaped label. The amount uses the given style and the
 * unit uses weight W700 in the same color and size. The default style can refer to colorText
 * because that parameter is declared earlier. For example, ("1000", " ریال") shows the amount in
 * weight W900 directly followed by the unit.
 */
@Composable
fun TextBalanceWalet(
    textBalanceValueFun: String,
    vahed: String,
    colorText: Color,
    colorBackgroundText: Color,
    style: SpanStyle = SpanStyle(
        color = colorText,
        fontSize = 14.sp,
        fontWeight = FontWeight.W900,
        fontFamily = fonts,
    ),
    modifier: Modifier = Modifier
) {
    val annotatedText = buildAnnotatedString {
        // This style is never popped, so it stays open to the end of the text. The unit also
        // inherits it, and the nested span overrides only what it sets.
        pushStyle(style)
        append(textBalanceValueFun)
        withStyle(
            SpanStyle(
                color = colorText,
                fontSize = 14.sp,
                fontWeight = FontWeight.W700,
                fontFamily = fonts,
            )
        ) {
            append(vahed)
        }
    }
    // RoundedCornerShape(50) rounds each corner by half of the smaller side, giving a pill shape.
    // Padding comes after the background, so the padding space is filled by the background.
    Text(
        text = annotatedText,
        modifier = modifier
            .background(colorBackgroundText, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )

}
