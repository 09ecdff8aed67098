/*
 * Drives a wallet withdrawal screen in Jetpack Compose. On first composition it asks for the
 * wallet balance and collects the stored active IBAN, handing valueIban and callIbanApi to
 * IbanCollector; once callIbanApi turns true, the IBAN list is requested. Most of the logic is a
 * chain of checks that run on every recomposition. Each check reads a one-shot flag or a
 * view-model state (success equal to 1, or a non-empty error), acts once, then resets it to false,
 * -1 or an empty string so the next pass does not repeat the action. The entered amount, the
 * full-balance value, the confirmation sheet flag and the cash-out ids move through shared
 * top-level holders, not parameters. A successful cash-out request fills those holders and goes to
 * the profile screen, and a successful confirmation goes to the payment receipt.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.wallet_model.ListIbansResponse
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.balanceValue
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.textBalanceValue
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.grey_F1F2F4
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.blue_2E3D70
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.bottomsheet.CashInput
import com.sollevan.zap.zapdriver.utils.bottomsheet.cash
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount
import com.sollevan.zap.zapdriver.utils.bottomsheet.ibanOwner
import com.sollevan.zap.zapdriver.utils.bottomsheet.uniqueId
import com.sollevan.zap.zapdriver.utils.common.MaskVisualTransformation
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.converter.PersianWordifyRialsInTomans
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Only the four parameters are injected. Everything else comes from remembered local state or from
 * package-level holders such as dataAmount, cash, uniqueId and showConfirmBottomSheet, so any
 * other code reading those holders sees what this screen writes.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CashOutScreen(
    navController: NavHostController,
    cashOutViewModel: CashOutViewModel,
    profileViewModel: ProfileViewModel,
    ibanViewModel: IbanViewModel ) {
    val configuration = LocalConfiguration.current

    // The keyboard controller is used only as an argument to ContinueClick on the continue button.
    val controller = LocalSoftwareKeyboardController.current
    // showBottomSheet is raised by the full-balance link and consumed on the next recomposition to
    // copy the balance into cash. The three verify flags are passed to ContinueClick or
    // ContinueButton; this screen only reads them to show a toast and then clears them.
    val showBottomSheet = remember { mutableStateOf(false) }
    val verifyWallet = remember { mutableStateOf(false) }
    val verifyCashInWallet = remember { mutableStateOf(false) }
    val verifyCashOut = remember { mutableStateOf(false) }
    val callIbanApi = remember { mutableStateOf(false) }
    val valueIban = remember { mutableStateOf("") }
    // Remembered so entries copied from the view model survive recomposition; nothing here clears
    // it before new items are appended.
    val listIbans = remember { mutableStateOf(arrayListOf<ListIbansResponse>()) }
    // Keyed on Unit, so this block runs once when the screen enters composition, not on each
    // recomposition. collect suspends until the flow completes, so code added after it in this
    // block waits on that flow.
    LaunchedEffect(Unit) {
        profileViewModel.getBalanceWallet()
        // no stored IBAN yet: load the list to find the active one
        dataStore.getIbanActive(ZapApp.context).collect(IbanCollector(valueIban, callIbanApi))
    }

    // This runs inside composition. The request is sent and the flag is cleared in the same pass,
    // so the following recomposition sees false and does not send it again.
    if (callIbanApi.value) {
        ibanViewModel.getListIbans()
        callIbanApi.value = false
    }

    // rememberCoroutineScope ties the save coroutine to this composition, so it is cancelled if
    // the screen leaves composition before the save finishes.
    val coroutineScope = rememberCoroutineScope()
    // Runs once per successful list response. Items are appended to listIbans, and each entry
    // whose isActive is true overwrites valueIban, so with two active entries the later one in
    // list order wins. Resetting success to -1 at the end keeps the block from running on the next
    // recomposition.
    if (ibanViewModel.state_get_list_ibans.value.success == 1){
        listIbans.value.addAll(ibanViewModel.getListIbansResponse.value)

            listIbans.value.forEach { value ->
            if (value.isActive!!) {
                valueIban.value = value.iban!!
            }
        }
        // Launched even when no entry is active; in that case valueIban keeps its earlier value,
        // which may be the empty string.
        coroutineScope.launch{
            saveIbanActive(valueIban)
        }

        ibanViewModel.state_get_list_ibans.value.success = -1
    }
    // Each verify flag produces one error toast and is cleared at once. The balance error sits at
    // the top centre and the minimum-amount error at the bottom centre, with the same padding and
    // duration.
    if (verifyCashInWallet.value) {
        SweetToastUtil.SweetError(
            message = "موجودی کیف پول شما کافی نیست",
            contentAlignment = Alignment.TopCenter,
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp)
        )
        verifyCashInWallet.value = false
    }
    if (verifyCashOut.value) {
        SweetToastUtil.SweetError(
            message = "مبلغ نمی تواند کمتر از 1000 تومان باشد",
            contentAlignment = Alignment.BottomCenter,
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp)
        )
        verifyCashOut.value = false
    }

    // On a successful cash-out request, this raises showConfirmBottomSheet and stores the
    // response's uniqueId and ibanOwner as strings in shared holders for the confirmation step. It
    // then resets success to -1 and navigates to the profile screen. The else branch runs only
    // when success is not 1, so an error string shows one toast and is then cleared.
    if (cashOutViewModel.state_request_cash_out.value.success == 1){
        showConfirmBottomSheet.value = true
        uniqueId.value = cashOutViewModel.cashoutResponseModel.value!!.uniqueId.toString()
        ibanOwner.value = cashOutViewModel.cashoutResponseModel.value!!.ibanOwner.toString()
        cashOutViewModel.state_request_cash_out.value.success = -1
        navController.navigate(BottomBarScreen.ProfileScreen.route)
    }
    else if (cashOutViewModel.state_request_cash_out.value.error != "") {
            SweetToastUtil.SweetError(
                message = cashOutViewModel.state_request_cash_out.value.error,
                contentAlignment = Alignment.BottomCenter,
                duration = 1,
                padding = PaddingValues(top = 16.dp, bottom = 60.dp)
            )
        cashOutViewModel.state_request_cash_out.value.error = ""
    }
    // Confirmation outcome: the sheet flag is lowered in both branches. Success opens the payment
    // receipt and resets success to -1. An error shows a toast and clears the error so it appears
    // only once.
    if (cashOutViewModel.stateConfirmCashOut.value.success == 1) {
        showConfirmBottomSheet.value = false
        navController.navigate(RootScreen.PaymentReceiptScreen.route)
        cashOutViewModel.stateConfirmCashOut.value.success = -1
    }
    else if (cashOutViewModel.stateConfirmCashOut.value.error != "") {
        showConfirmBottomSheet.value = false
        SweetToastUtil.SweetError(
            message = cashOutViewModel.stateConfirmCashOut.value.error,
            contentAlignment = Alignment.BottomCenter,
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp)
        )
        cashOutViewModel.stateConfirmCashOut.value.error = ""
    }

    // Copies the formatted balance text into dataBalance on every recomposition, so it tracks
    // textBalanceValue while this screen is composed.
    dataBalance.value = textBalanceValue.value

    // Forces right-to-left layout and fixes fontScale at 1 while keeping the device density. The
    // system font-size setting therefore does not enlarge text, but dp sizes still follow the
    // screen density.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // While the confirmation sheet flag is up, the background turns cblack and the content
            // is drawn at half opacity. background comes before alpha in the chain, so the black
            // stays at full strength and the white form shows it through as a dimmed overlay.
            Column (modifier = Modifier
                .fillMaxSize()
                .background(
                    if (showConfirmBottomSheet.value) cblack
                    else white
                )
                .alpha(if (!showConfirmBottomSheet.value) 1f else 0.5f)){
                // Scrolls vertically. The outer Box draws the continue button row over the bottom
                // of this area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(white)
                        .padding(15.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    Row(
                        horizontalArrangement = Arrangement.End,

                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .background(white)
                            .padding(bottom = 10.dp)
                    ) {
                        // Tapping the arrow pops one entry off the navigation back stack instead
                        // of navigating to a fixed route.
                        Image(
                            painter = painterResource(id = R.drawable.arrow_right),
                            contentDescription = "",
                            modifier = Modifier
                                .size(30.dp)
                                .padding(bottom = 10.dp)
                                .clickable {
                                    navController.popBackStack()
                                }
                        )
                        Text(
                            text = "برداشت از کیف پول",
                            color = grey5,
                            style = MaterialTheme.typography.headlineMedium,
                            modifier = Modifier.padding(start = 12.dp, bottom = 10.dp)
                        )
                    }

                        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(5.dp)) {

                            // The mask has 26 placeholders, in six groups of four plus a final
                            // pair. remember keeps a single instance across recompositions.
                            val maskVisualTransformation=remember {
                                MaskVisualTransformation(mask = "#### #### #### #### #### #### ##")}

                            // An empty IBAN is shown as "-". remember(ibanText) reruns the mask
                            // filter only when that text changes, for example after the IBAN list
                            // response sets valueIban.
                            val ibanText = if (valueIban.value != "") valueIban.value else "-"
                            val transformedIRCardNo = remember(ibanText) {
                                maskVisualTransformation.filter(AnnotatedString(ibanText))
                            }.text

                        Spacer(modifier = Modifier.height(10.dp))
                        // The gradient is painted with a 15 dp rounded shape. The 25 dp clip comes
                        // after the start padding in the chain, so it clips only the card's
                        // children, not the painted background.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(blue_2E3D70, blue_2F52E0)
                                    ), shape = RoundedCornerShape(15.dp)
                                )
                                .height(106.dp)
                                .padding(start = 4.dp)
                                .clip(RoundedCornerShape(25.dp))
                        ) {
                            Box(modifier = Modifier.fillMaxSize()) {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        text = "موجودی قابل برداشت",
                                        color = white,
                                        style = MaterialTheme.typography.labelMedium,

                                    )
                                    Spacer(modifier = Modifier.height(5.dp))
                                    // The balance and its unit label are two spans with identical
                                    // styles, appended in that order. textBalanceValue is read
                                    // here directly, so this text recomposes when that state
                                    // changes.
                                    Text(
                                        text = buildAnnotatedString {

                                            withStyle(
                                                style = SpanStyle(
                                                    color = white,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(500),
                                                    fontFamily = fonts
                                                )
                                            ) {
                                                append(textBalanceValue.value)
                                            }
                                            withStyle(
                                                style = SpanStyle(
                                                    color = white,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight(500),
                                                    fontFamily = fonts
                                                )
                                            ) {
                                                append(" ریال ")
                                            }
                                        }

                                    )
                                }
                            }
                            // This is the second child of the card Box, so the logo is drawn over
                            // the centred balance column at the top-start corner, which is the
                            // right side under the RTL layout.
                            Box(contentAlignment = Alignment.TopStart) {
                                Image(
                                    painter = painterResource(id = R.drawable.logo_yellow),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(40.dp)
                                        .height(40.dp)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(9.dp))
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                             // CashInput is called on every composition, and its returned text
                             // replaces dataAmount, so the shared holder always mirrors the
                             // current input. The wording line below appears only for non-empty
                             // text.
                             dataAmount.value = CashInput()
                            if (dataAmount.value.length > 0) {
                                // compareTo returning 1 means strictly greater. "25000" gets
                                // wordified, while "10" and anything smaller show an empty line,
                                // as does text that is not a number. The words count whole rials,
                                // so "25000.5" is worded as 25000.
                                val amount = dataAmount.value.toBigDecimalOrNull()
                                val userInput = if (amount != null && amount.compareTo(
                                        BigDecimal.valueOf(10)
                                    ) == 1 // amount > 10
                                ) {

                                    // A new wordifier is built on each recomposition; create()
                                    // returns the text shown, and the second argument is passed as
                                    // an empty string.
                                    PersianWordifyRialsInTomans(
                                        amount.toBigInteger().toString(),
                                        ""
                                    ).create()
                                }
                                else
                                    ""
                                // The color argument takes precedence over the grey6 in the style,
                                // so this text renders in grey2.
                                Text(
                                    text = userInput,
                                    color = grey2,
                                    style = TextStyle(
                                        color = grey6,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight(500),
                                        fontFamily = fonts,
                                        textAlign = TextAlign.Center,
                                        textDirection = TextDirection.Rtl
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(9.dp))
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // clickable comes before padding, so the end padding is part of the
                            // tap target. A tap only raises showBottomSheet; the copy into cash
                            // happens on the next recomposition.
                            Text(
                                text = "برداشت کل موجودی کیف پول",
                                color = blue1,
                                textDecoration = TextDecoration.Underline,
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier
                                    .clickable {
                                        showBottomSheet.value = true
                                    }
                                    .padding(end = 16.dp))

                            // One-shot: the current balanceValue is copied into the shared cash
                            // holder and the flag is cleared in the same pass. Later balance
                            // changes do not reach cash until the link is tapped again.
                            if (showBottomSheet.value) {
                                cash.value = balanceValue.value
                                showBottomSheet.value = false
                            }
                            Spacer(modifier = Modifier.height(10.dp))
                            Text(
                                text = "حداقل مقدار برداشت 1000 تومان می‌باشد",
                                style = TextStyle(
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = fonts,
                                    textAlign = TextAlign.Center,
                                    textDirection = TextDirection.Rtl
                                ),
                                color = cblack,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp)
                            )
                        }
                        }

                }
            }
            // Aligned to BottomCenter of the outer Box, so this row floats over the scrolling form
            // instead of sitting below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 17.dp, end = 12.dp, bottom = 40.dp)
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.Center ) {
                // Only the colour depends on the amount: blue when the text parses to at least
                // 10000, grey otherwise. "10000" gives blue and "9999" gives grey. "abc" also
                // gives grey, because toBigDecimalOrNull yields null and null == true is false.
                // enabled is not set, so the button stays clickable while grey, and its click
                // handler comes from ContinueClick.
                Button(
                    onClick = ContinueClick(controller, verifyWallet),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(8.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = if (dataAmount.value.length > 0 && dataAmount.value.toBigDecimalOrNull()?.let { it >= BigDecimal.valueOf(10000) } == true) ButtonDefaults.buttonColors(
                        containerColor = blue_2F52E0
                    )
                    else ButtonDefaults.buttonColors(containerColor = grey_F1F2F4)
                ) {
                        // ContinueButton receives the navigation controller, the cash-out view
                        // model, valueIban and the three verify flags, and Content runs with that
                        // object as its receiver. The flags it receives are the ones this screen
                        // turns into toasts and clears above.
                        with(ContinueButton(navController, cashOutViewModel, verifyWallet, verifyCashInWallet, valueIban, verifyCashOut)) { Content() }
                }
            }
        }
    }
 }
