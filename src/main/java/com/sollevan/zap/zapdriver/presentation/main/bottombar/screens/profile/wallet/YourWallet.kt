/*
 * Shows a balance, a cash-out button and a transaction history filtered by a day range, all in a
 * right-to-left layout with font scaling fixed at 1. YourWalletScreen starts the balance and
 * history loads once. On every recomposition after that, it checks flag fields on the view models'
 * state objects (success == 1, non-empty error), acts on them and resets them to -1 or "" so each
 * result is handled once. SelectDate writes the chosen range into Constants.startDateDay and
 * Constants.endDateDay before loading, and every later reload reads that same pair, so both must
 * be set before the screen first composes. Module-level mutable states carry sheet, dialog, blur
 * and list data between composables, and ItemList draws one HistoryResponse row.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.wallet_model.HistoryResponse
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.balanceValue
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.textBalanceValue
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.LoadingircularProgress
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.cblack_454D54
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount
import com.sollevan.zap.zapdriver.utils.bottomsheet.ibanOwner
import com.sollevan.zap.zapdriver.utils.bottomsheet.uniqueId
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithoutImage
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation

import java.util.Calendar

/**
 * Module-level state shared across composables; this screen only closes it, when a cash-out
 * request fails.
 */
var showCashBottomSheet = mutableStateOf(false)
var showCashoutBottomSheet = mutableStateOf(false)
/**
 * YourWalletScreen sets this to false on every recomposition.
 */
var showConfirmBottomSheet = mutableStateOf(false)
/**
 * Holds a Dp rather than a flag; this screen resets it to 0.dp on either cash-out error.
 */
var showBlureWallet = mutableStateOf(0.dp)
/**
 * Observable list, so changes to it recompose the history section; this screen only reads it.
 */
var dataListHistory = mutableStateListOf<HistoryResponse>()
/**
 * Set from textBalanceValue on each pass of the balance row, so it holds the formatted text, not
 * raw digits.
 */
var dataBalance = mutableStateOf("0")
/**
 * While true, YourWalletScreen composes the confirmation dialog on every pass.
 */
var showDialogConfirm = mutableStateOf(false)

/**
 * Draws one history entry: a type label and date on one side, the unsigned amount with its
 * currency suffix on the other, then the description and a divider. A null amount counts as
 * non-negative for label and colour, and shows the formatted form of "0".
 */
@Composable
fun ItemList(data: HistoryResponse) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {

        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween) {
            Row(
                Modifier
                    .width(200.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    // The sign of amount alone picks both label and colour: below zero gives the
                    // first label in red1, while zero, positive or null gives the second in
                    // green2.
                    Text(
                        text = if (data.amount != null && data.amount!! < 0) "برداشت" else "واریز",
                        color = if (data.amount != null && data.amount!! < 0) red1 else green2,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Spacer(modifier = Modifier.height(3.dp))
                    // StringUtils.retrieveDateTime is called twice, and the first two
                    // space-separated tokens of its result are joined with " - ", so "A B C" shows
                    // as "A - B". The result must contain at least one space or the [1] index
                    // throws; a null createDatePersianStr shows empty text.
                    Text(
                        text = data.createDatePersianStr?.let {
                            val res =
                                StringUtils.retrieveDateTime(it)
                                    .split(" ")[0] +
                                        " - " +
                                        StringUtils.retrieveDateTime(it)
                                            .split(
                                                " "
                                            )[1]

                            res
                        }
                            ?: "",
                        style =
                        TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts,
                            textDirection = TextDirection.Ltr,
                        ),
                        color = grey2,
                        textAlign = TextAlign.End
                    )
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically) {

                // Strips the sign for display, since the label already shows the direction. -15000
                // becomes "-15000", splitting on "-" gives ["", "15000"], and index 1 keeps
                // "15000". Positive values pass through unchanged and null gives an empty string.
                val rawData = if (data.amount != null) {
                    if (data.amount!! < 0) data.amount.toString()
                        .split("-")[1] else data.amount.toString()
                } else ""
                // One transformation instance is kept for the row's lifetime.
                val pattern = remember { ThousandSeparatorTransformation() }
                // The formatted text is remembered with the digit string as key, so filter reruns
                // only when the amount changes; an empty rawData becomes "0" both as key and as
                // input.
                val output = remember(rawData.ifEmpty { "0" }) { pattern.filter(AnnotatedString(rawData.ifEmpty { "0" })) }.text
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = cblack_454D54, fontSize = 14.sp,
                                fontWeight = FontWeight.W900,
                                fontFamily = fonts
                            )
                        ) {
                            append(output)
                        }
                        withStyle(
                            style = SpanStyle(
                                color = cblack_454D54, fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = fonts
                            )
                        ) {
                            append(" ریال ")

                        }
                    },

                    )
            }
        }
        Spacer(modifier = Modifier.height(3.dp))
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = grey2, fontSize = 14.sp,
                            fontWeight = FontWeight.W900,
                            fontFamily = fonts
                        )
                    ) {
                        append("توضیحات: ")

                    }
                    withStyle(
                        style = SpanStyle(
                            color = cblack_454D54, fontSize = 14.sp,
                            fontWeight = FontWeight.W900,
                            fontFamily = fonts
                        )
                    ) {
                        // A null description leaves only the bold prefix visible.
                        append(data.description?.toString() ?: "")

                    }
                },
                )
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 5.dp, top = 10.dp, end = 5.dp, bottom = 5.dp),
            thickness = 2.dp,
            color = grey0
        )
    }
}

/**
 * Forwards the range to WalletViewModel.getListHistory; every reload on this screen passes the
 * pair held in Constants.
 */
fun getListHistory(startDate: Long, endDate: Long, walletViewModel: WalletViewModel) {
    walletViewModel.getListHistory(startDate, endDate)
}

/**
 * Offers two quick-range buttons and a date box. Each button sets the label in dateString, then
 * stores the day's start and end in Constants, then loads with them. That order lets later reloads
 * from YourWalletScreen reuse the last picked range.
 */
@Composable
fun SelectDate(walletViewModel: WalletViewModel) {

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The !! right after assignment throws only if DateUtil returns null for the current day's
        // bounds.
        Button(
            onClick = {

                dateString.value = DateUtil.getCurrentDateName()
                Constants.startDateDay = DateUtil.getCurrentDateStartDay()
                Constants.endDateDay = DateUtil.getCurrentDateEndDay()
                getListHistory(Constants.startDateDay!!, Constants.endDateDay!!, walletViewModel)
            },
            modifier = Modifier
                .height(44.dp)
                .padding(8.dp)
                .background(blue_2F52E0, RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),

            ) {
            Text(
                "امروز",
                color = white,
                style = MaterialTheme.typography.labelSmall,
            )

        }


        Spacer(modifier = Modifier.width(8.dp))
        // The Calendar moved back one day only feeds the label; the range itself comes from
        // DateUtil.previousDateStart and previousDateEnd.
        Button(
            onClick = {

                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, -1)

                dateString.value = DateUtil.getDateMonthName(calendar)
                Constants.startDateDay = DateUtil.previousDateStart()
                Constants.endDateDay = DateUtil.previousDateEnd()
                getListHistory(Constants.startDateDay!!, Constants.endDateDay!!, walletViewModel)
            },
            modifier = Modifier
                .height(44.dp)
                .padding(8.dp)
                .border(BorderStroke(width = 1.dp, color = blue_2F52E0), shape = RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.buttonColors(containerColor = white),

            ) {
            Text(
                "دیروز",
                color = blue_2F52E0,
                style = MaterialTheme.typography.labelSmall,
            )

        }


        Spacer(Modifier.width(8.dp))



        // The date box shows the current range label; a tap opens the calendar sheet.
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(onClick = YourWalletSelectDateShowSheet)
                .background(white)
                .padding(8.dp)
                .border(
                    BorderStroke(1.dp, grey2),
                    RoundedCornerShape(8.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(16.dp))

            Icon(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = blue_2F52E0,
            )

            Spacer(Modifier.width(8.dp))

            Divider(modifier = Modifier
                .height(24.dp)
                .width(1.dp)
                .background(color = grey2))
            Spacer(Modifier.width(8.dp))
            // While the history request runs, pulsing dots replace the range label; the same
            // isLoading flag swaps the list below for a progress indicator.
            if (walletViewModel.state_history.value.isLoading) {
                DotsPulsing(blue_2F52E0)
            } else
                Text(
                    text = dateString.value,
                    color = grey3,
                    style = MaterialTheme.typography.labelSmall,
                )
        }

        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Builds the screen from three view models and the module-level states. Everything above
 * CompositionLocalProvider runs on every recomposition, so each handled result flag is reset in
 * place to stop the same reload or toast from repeating on the next pass.
 */
@Composable
fun YourWalletScreen(
    navController: NavHostController,
    walletViewModel: WalletViewModel,
    cashOutViewModel: CashOutViewModel,
    profileViewModel: ProfileViewModel
) {
    // Because this runs on every recomposition, any redraw of this screen forces the confirm sheet
    // closed.
    showConfirmBottomSheet.value = false

    // The message is built from dataAmount and ibanOwner at composition time. The first button
    // sends uniqueId.value to confirmCashOut, whose outcome returns through stateConfirmCashOut
    // below.
    if (showDialogConfirm.value) {
        val message =
            "آیا مطمئنید می خواهید مبلغ ${dataAmount.value} ریال به حساب آقا/خانم  ${ibanOwner.value} واریز گردد؟"

        ZapDialogWithoutImage(
            title = "تایید جهت برداشت",
            body = message,
            textButtonOne = "تایید",
            textButtonTwo = "انصراف",
            color = blue_2F52E0,
            borderButton = blue_2F52E0,
            textColorBtn = white,
            onDismiss = { },
            onClickOne = {

                cashOutViewModel.confirmCashOut(uniqueId.value)

            },
            onClickTwo = { },
            cashOutViewModel = cashOutViewModel)
    }
    // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition;
    // Constants.startDateDay and endDateDay must already be non-null or the !! throws inside the
    // effect.
    LaunchedEffect(Unit) {
        profileViewModel.getBalanceWallet()

        getListHistory(Constants.startDateDay!!, Constants.endDateDay!!, walletViewModel)
    }
    // A confirmed cash-out refreshes both balance and history for the current range. Writing
    // success = -1 on the state's value does not itself notify Compose, but it keeps the next pass
    // from reloading again.
    if (cashOutViewModel.stateConfirmCashOut.value.success == 1) {
        profileViewModel.getBalanceWallet()

        getListHistory(Constants.startDateDay!!, Constants.endDateDay!!, walletViewModel)

        cashOutViewModel.stateConfirmCashOut.value.success = -1

    } else if (cashOutViewModel.stateConfirmCashOut.value.error != "") {
        // On a confirm error, the message appears as a long toast near the bottom, the blur is
        // cleared, the confirm sheet closed and the history reloaded; only then is error emptied,
        // so this branch is skipped on the next pass.
        SweetToastUtil.SweetError(
            cashOutViewModel.stateConfirmCashOut.value.error,
            Toast.LENGTH_LONG,
            PaddingValues(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 60.dp
            ),
            Alignment.BottomCenter
        )
        showBlureWallet.value = 0.dp
        showConfirmBottomSheet.value = false
        getListHistory(Constants.startDateDay!!, Constants.endDateDay!!, walletViewModel)

        cashOutViewModel.stateConfirmCashOut.value.error = ""
    }
    // A failed cash-out request closes the amount sheet and clears the blur but reloads nothing;
    // error is emptied last for the same once-only handling.
    if (cashOutViewModel.state_request_cash_out.value.error != "") {
        SweetToastUtil.SweetError(
            cashOutViewModel.state_request_cash_out.value.error,
            Toast.LENGTH_LONG,
            PaddingValues(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 60.dp
            ),
            Alignment.BottomCenter
        )
        showBlureWallet.value = 0.dp
        showCashBottomSheet.value = false

        cashOutViewModel.state_request_cash_out.value.error = ""
    }
    // Only clears the flag; the rows are drawn from dataListHistory and isLoading.
    if (walletViewModel.state_history.value.success == 1) {

        walletViewModel.state_history.value.success = -1
    }
    // On a fresh balance, availableBalance "1500000" leaves balanceValue as "1500000" and
    // textBalanceValue as the filter output. A null availableBalance becomes "0", but
    // walletBalanceResponse itself must be non-null whenever success is 1.
    if (profileViewModel.stateGetBalance.value.success == 1) {
        textBalanceValue.value =
            profileViewModel.walletBalanceResponse.value!!.availableBalance ?: "0"

        // Copied before the overwrite below, so balanceValue keeps the unformatted value.
        balanceValue.value = textBalanceValue.value

        // This remember has no key, but it sits in a branch that is left once success is reset.
        // Compose then drops its slot, so the next successful load formats the new balance instead
        // of reusing the old text.
        val output =
            remember { ThousandSeparatorTransformation().filter(AnnotatedString(textBalanceValue.value)) }

        textBalanceValue.value = output.text.text

        profileViewModel.stateGetBalance.value.success = -1
    }
    // Forces right-to-left layout and a font scale of 1 while keeping the device density, so sp
    // sizes here ignore the system font setting: 14.sp stays 14 × density pixels even at a system
    // scale of 1.3.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(
            density = LocalDensity.current.density,
            fontScale = 1f
        )
    ) {


        // The cblack background is drawn before the alpha modifier, so while a bottom sheet is
        // visible the content renders at half opacity over solid cblack, dimming the screen behind
        // the sheet.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(if (isBottomSheetVisible.value) cblack else white)
                .alpha(if(isBottomSheetVisible.value) 0.5f  else 1f),
            Arrangement.Top,
        ) {

            Column(
                Modifier
                    .fillMaxSize()
                    .background(white)
                    .padding(15.dp),
                Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .background(white)
                        .padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(id = R.drawable.arrow_right),
                        contentDescription = "",
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .padding(bottom = 10.dp)
                            .clickable {
                                // Pops one entry off the back stack.
                                navController.popBackStack()
                            },
                    )

                    Text(
                        text = "کیف پول شما",
                        color = grey5,
                        style = MaterialTheme.typography.headlineMedium,
                        modifier = Modifier.padding(start = 12.dp, bottom = 10.dp)
                    )
                }

                Column(
                    Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .background(white)
                            .padding(8.dp)
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(10.dp), horizontalArrangement = Arrangement.Center
                        ) {

                            // Written on every pass, so dataBalance always mirrors the formatted
                            // balance last shown here.
                            dataBalance.value = textBalanceValue.value
                            Text(
                                text = buildAnnotatedString {
                                    // these pushed styles stay open to the end of the text
                                    pushStyle(
                                        SpanStyle(
                                            color = grey2,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.W900,
                                            fontFamily = fonts
                                        )
                                    )
                                    append("  موجودی فعلی")
                                    pushStyle(
                                        SpanStyle(
                                            color = cblack_454D54,
                                            fontSize = 22.sp,
                                            fontWeight = FontWeight.W900,
                                            fontFamily = fonts
                                        )
                                    )
                                    // The second pushed style now applies on top of the first, so
                                    // the two line breaks and the balance use the larger
                                    // cblack_454D54 style, placing the figure two lines below its
                                    // label.
                                    append("\n\n")
                                    append(textBalanceValue.value)
                                    withStyle(
                                        style = SpanStyle(
                                            color = cblack_454D54,
                                            fontSize = 22.sp,
                                            fontWeight = FontWeight.W500,
                                            fontFamily = fonts,
                                        )
                                    ) {
                                        // withStyle changes only the weight to W500 over the
                                        // still-open pushed styles, for the currency suffix alone.
                                        append(" ریال ")

                                    }
                                },
                                )
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                        Button(
                            onClick = {

                            },
                            modifier = Modifier
                                .width(288.dp)
                                .height(57.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = cblack_454D54),
                            shape = RoundedCornerShape(8.dp),

                            ) {
                            // The button's content comes from
                            // YourWalletCashOutButton(navController), which returns a lambda that
                            // is invoked here with the button's RowScope as receiver.
                            YourWalletCashOutButton(navController).invoke(this)
                        }

                    }
                    Spacer(Modifier.height(8.dp))
                    Divider()


                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = grey6, fontSize = 14.sp,
                                    fontWeight = FontWeight.W900,
                                    fontFamily = fonts
                                )
                            ) {
                                append("  تاریخچه تراکنش ها")
                            }
                        },
                        )
                    Spacer(Modifier.height(10.dp))
                    // The range row starts its own reloads; this screen only reads their results.
                    SelectDate(walletViewModel)
                    Spacer(Modifier.height(10.dp))
                    // Loading takes priority over the list. Once loading ends with an empty
                    // dataListHistory, nothing is drawn here, not even empty-state text.
                    if (walletViewModel.state_history.value.isLoading) {

                        LoadingircularProgress()
                    } else if (dataListHistory.isNotEmpty()) {

                        Column(
                            verticalArrangement = Arrangement.Top
                        ) {
                            // A plain Column composes every entry at once in list order, which
                            // lets it sit inside the outer verticalScroll.
                            dataListHistory.forEach { item ->
                                ItemList(data = item)
                            }
                        }
                    }
                }
            }
        }
    }
}
