/*
 * Builds the Compose pieces of a wallet cash-out flow: an amount field, a confirmation sheet, and
 * label/value rows used inside that sheet. Amounts and response data are kept in top-level
 * mutableStateOf holders, so every composable that reads them shares one process-wide copy and
 * recomposes when any writer changes them. The confirmation sheet sends a cash-out request as soon
 * as it enters composition, reading dataAmount, so that holder must already contain the amount as
 * plain digits. It then checks two view-model states on each recomposition: a successful request
 * fills uniqueId and ibanOwner and draws the summary with cancel and confirm buttons, while a
 * confirmed cash-out closes the sheet through showConfirmBottomSheet and opens the receipt route.
 */
package com.sollevan.zap.zapdriver.utils.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.showConfirmBottomSheet
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.cblack_454D54
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.common.DottedShape
import com.sollevan.zap.zapdriver.utils.common.MaskVisualTransformation
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.tooltip.TooltipPopup
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation
import com.sollevan.zap.zapdriver.utils.common.lineBorder

/**
 * Raw text typed into CashInput, kept without separators because the grouping is applied only at
 * display time; nothing here filters out characters that are not digits.
 */
val cash = mutableStateOf("")


var alphaValue = mutableStateOf(1f)


var alphaValueTwo = mutableStateOf(0f)

/**
 * Amount that the confirmation sheet sends to requestCashOut and shows in its summary; when that
 * sheet first composes it must parse with String.toInt, so an empty string, non-digit text or a
 * value above 2147483647 throws NumberFormatException.
 */
var dataAmount: MutableState<String> = mutableStateOf("")

/**
 * Filled from the cash-out response when the request succeeds; it is set with toString, so a null
 * field would become the text "null".
 */
var uniqueId = mutableStateOf("")

/**
 * Account-holder name shown in the summary row, written together with uniqueId from the same
 * response.
 */
var ibanOwner = mutableStateOf("")

/**
 * The returned string is cash.value as read during this composition, a snapshot rather than a live
 * reference, so it reflects edits only after the composition is run again.
 */
@Composable
fun CashInput():String {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // Centered text forced left-to-right, so grouped digits read in numeric order even inside a
    // right-to-left layout.
    val textStyles = TextStyle(
        color = cblack_454D54,
        fontSize = 15.sp,
        fontWeight = FontWeight.W500,
        fontFamily = fonts,
        textAlign = TextAlign.Center,
        textDirection = TextDirection.Ltr
    )

    // Outer frame 56dp high with a 1dp blue rounded border; the 4dp padding insets the field and
    // the currency label, and BottomEnd alignment places the label box at the end edge, which is
    // the left side in a right-to-left layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .lineBorder(1.dp, blue_2F52E0, 8.dp)
            .padding(4.dp),
        contentAlignment = Alignment.BottomEnd
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(53.dp)
        ) {

            // The value is rebuilt from cash on every recomposition with a collapsed selection at
            // the text's length, so whenever this recomposes the caret is put at the end;
            // onValueChange keeps only the text and drops any selection. KeyboardType.Phone only
            // chooses the on-screen keypad and does not reject characters.
            TextField(
                value = TextFieldValue(cash.value, TextRange(cash.value.length)),
                onValueChange = {
                    cash.value = it.text
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeight(53.dp)
                    .focusRequester(focusRequester),
                textStyle = textStyles,
                placeholder = ComposableSingletonsCashOutBottomSheetKt.lambda2,
                visualTransformation = ThousandSeparatorTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = white, unfocusedContainerColor = white,
                    cursorColor = blue_2F52E0,
                    selectionColors = TextSelectionColors(
                        handleColor = blue_2F52E0,
                        backgroundColor = blue_2F52E0.copy(alpha = 0.5f)
                    ),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )

            )
        }
        // Fixed 40dp box for the currency label, drawn after the field so it sits on top of the
        // field's end edge.
        Box(
            modifier = Modifier
                .width(40.dp)
                .requiredHeight(53.dp)
                .padding(end = 5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "ریال",
                modifier = Modifier.width(40.dp),
                color = grey5,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
    return cash.value
}


/**
 * Confirmation sheet; navController is used only to open the receipt screen once the confirmation
 * succeeds.
 */
@Composable
fun CashOutConfirmBottomSheetNew(
    cashOutViewModel: CashOutViewModel,
    navController: NavController
) {
    // Active IBAN read from the data store
    var ibanActive by remember { mutableStateOf("") }

    // Keyed on Unit, so the request is sent once each time the sheet enters composition and not on
    // later recompositions; showing the sheet again sends a new request.
    LaunchedEffect(Unit) {
        // For example "250000" is sent as 250000, while a grouped string such as "250,000" would
        // throw before any request is made.
        cashOutViewModel.requestCashOut(dataAmount.value.toInt())
    }

    // Result of the confirm step, checked before the request state below; on success the sheet
    // closes and the receipt route opens.
    val state2 = cashOutViewModel.stateConfirmCashOut.value
    // Success is tested before error, so a state with both set only navigates.
    when {
        state2.success == 1 -> {
            showConfirmBottomSheet.value = false
            val route = RootScreen.PaymentReceiptScreen
            navController.navigate(route.route)
            // Resetting success to -1 keeps later recompositions from navigating again while this
            // object is still the current state.
            state2.success = -1
        }

        state2.error != "" -> {
            showConfirmBottomSheet.value = false
            SweetToastUtil.SweetError(
                message = state2.error,
                duration = 1,
                padding = PaddingValues(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 60.dp
                ),
                contentAlignment = Alignment.BottomCenter
            )
            // Clearing the error in the same way stops the toast from being raised again on the
            // next recomposition.
            state2.error = ""
        }
    }

    // Collects the active IBAN for as long as the sheet stays composed; each emission updates
    // ibanActive and recomposes the masked account row, with ZapApp.context as the Context passed
    // to the data store read.
    LaunchedEffect(Unit) {
        ZapApp.context.let {
            // If an emitted value is null, toString gives "null", which is not empty, so the "-"
            // fallback used below does not apply.
            dataStore.getIbanActive(it).collect { value ->
                ibanActive = value.toString()
            }
        }
    }

    // Handle different states of the cashout request
    val state = cashOutViewModel.state_request_cash_out.value
    // Loading wins over error, and error over success; when none of these holds, nothing is drawn.
    when {
        // While loading, a 350dp white panel with rounded top corners, the same height as the
        // success layout, shows only the pulsing dots.
        state.isLoading -> {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(350.dp)
                    .background(white, RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp)),
                contentAlignment = Alignment.Center
            ) {
                DotsPulsing(blue_2F52E0, 1f)
            }
        }

        state.error != "" -> {
            SweetToastUtil.SweetError(
                message = state.error,
                duration = 1,
                padding = PaddingValues(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 60.dp
                ),
                contentAlignment = Alignment.BottomCenter
            )
            // A failed request closes the sheet after raising the toast, and clearing the error
            // keeps the toast from repeating.
            showConfirmBottomSheet.value = false
            state.error = ""
        }

        state.success == 1 -> {
            // The !! throws NullPointerException if success is 1 while cashoutResponseModel is
            // still null, so the view model must set the response before it reports success.
            val uniqueId_ = cashOutViewModel.cashoutResponseModel.value!!
            // These writes run during composition and repeat on every recomposition while success
            // stays 1.
            uniqueId.value = uniqueId_.uniqueId.toString()
            ibanOwner.value = uniqueId_.ibanOwner.toString()
            // Forces right-to-left layout and a font scale of 1, keeping the device's pixel
            // density, so the summary keeps its text sizes regardless of the system font-size
            // setting.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirection.Rtl,
                LocalDensity provides Density(LocalDensity.current.density, 1f)
            ) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(350.dp)
                        .background(white, RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp))
                        .clip(RoundedCornerShape(15.dp, 15.dp, 0.dp, 0.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The 60dp bottom padding keeps the summary rows clear of the button row,
                    // which is aligned to the box's bottom over this column.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 60.dp)
                            .background(white),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(white)
                                .padding(10.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = "برداشت از کیف پول",
                                color = grey5,
                                style = MaterialTheme.typography.headlineMedium
                            )
                        }

                        Spacer(modifier = Modifier.height(15.dp))

                        // Bordered card holding three rows split by inset dividers: account
                        // number, owner name and amount.
                        Column(
                            Modifier
                                .lineBorder(1.dp, grey0, 15.dp),
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Remembered without a key, so the mask object is created once per
                            // time this part of the sheet enters composition.
                            val maskVisualTransformation = remember {
                                MaskVisualTransformation("#### #### #### #### #### #### ##")
                            }
                            // Keyed on the shown IBAN, with "-" used while none has arrived, so
                            // the mask is applied again only when that value changes.
                            val maskedText = remember(ibanActive.ifEmpty { "-" }) {
                                maskVisualTransformation
                                    .filter(AnnotatedString(ibanActive.ifEmpty { "-" }))
                            }
                            // filter returns a TransformedText; its text is an AnnotatedString,
                            // and the inner text is the plain string passed to the row.
                            detailsConfirmFactor("شماره حساب", maskedText.text.text)
                            Divider(
                                Modifier.padding(start = 10.dp, end = 10.dp), color = grey0
                            )
                            detailsConfirmFactor("نام صاحب حساب", ibanOwner.value)
                            Divider(
                                Modifier.padding(start = 10.dp, end = 10.dp), color = grey0
                            )
                            val thousandSeparatorTransformation = remember { ThousandSeparatorTransformation() }
                            // Keyed on dataAmount, so separators are worked out again only when
                            // the amount changes; raw "250000" is shown with the separators that
                            // ThousandSeparatorTransformation inserts, followed by the currency
                            // suffix.
                            val maskedText2 = remember(dataAmount.value) {
                                thousandSeparatorTransformation
                                    .filter(AnnotatedString(dataAmount.value))
                            }
                            detailsConfirmFactor("مبلغ", maskedText2.text.text + " ریال")
                        }
                    }

                    // Each button takes weight 1f, so the two split equally the width left after
                    // the 16dp spacer and the 10dp side padding.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(10.dp, 17.dp, 10.dp, 17.dp)
                            .align(Alignment.BottomCenter),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // Cancel button: white container with a grey border, handing clicks to
                        // HideConfirmBottomSheet.
                        Button(
                            onClick = HideConfirmBottomSheet,
                            modifier = Modifier
                                .shadow(
                                    elevation = 4.dp,
                                    ambientColor = Color(0x40000000),
                                    spotColor = Color(0x40000000)
                                )
                                .weight(1f)
                                .height(48.dp)
                                .background(Color(0xFFFEF3E6), RoundedCornerShape(10.dp))
                                .border(1.dp, grey1, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = white),
                            content = ComposableSingletonsCashOutBottomSheetKt.lambda1

                        )
                        Spacer(modifier = Modifier.width(16.dp))

                        // ConfirmCashOutAction(cashOutViewModel) is called during composition and
                        // its result becomes the click handler; the label is drawn by
                        // ConfirmCashOutLabel with the same view model.
                        Button(
                            onClick = ConfirmCashOutAction(cashOutViewModel),
                            modifier = Modifier
                                .shadow(
                                    elevation = 4.dp,
                                    ambientColor = Color(0x40000000),
                                    spotColor = Color(0x40000000)
                                )
                                .weight(1f)
                                .height(48.dp)
                                .background(Color(0xFFFEF3E6), RoundedCornerShape(10.dp)),
                            shape = RoundedCornerShape(8.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),
                            content = { ConfirmCashOutLabel(cashOutViewModel) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * One summary row: the title in blue at the start and the value filling the rest of the row,
 * aligned to the end.
 */
@Composable
fun detailsConfirmFactor(
    title: String,
    value: String,
) {

    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(10.dp, 17.dp, 10.dp, 17.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = blue_2F52E0,
                style = MaterialTheme.typography.labelMedium
            )
            // fillMaxWidth inside a Row takes only the width the title leaves, so a long value
            // wraps within that space instead of pushing the title out.
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )

        }
    }
}

/**
 * When icon is true, tapping the icon copies value to the clipboard as plain text and shows a
 * tooltip, or hides it if it is already showing.
 */
@Composable
fun detailsFactor(
    title: String,
    value: String,
    icon: Boolean,
) {
    val clipboardManager = LocalClipboardManager.current
    // Remembered per row instance and false at first, so each row toggles its own tooltip.
    var isClicked by remember { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.spacedBy(25.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title, style = MaterialTheme.typography.labelMedium)
            // Without the icon nothing toggles isClicked, so the tooltip never appears for that
            // row.
            if (icon) {
                Icon(
                    painter = painterResource(id = R.drawable.copy_text),
                    contentDescription = "contentDescription",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // Copies the unformatted value, and every tap copies it again,
                            // including the tap that hides the tooltip.
                            clipboardManager.setText(AnnotatedString(value))
                            isClicked = !isClicked
                        },
                    tint = blue_2F52E0
                )
            }
            // The popup stays while the flag is set; the next tap on the icon clears it.
            if (isClicked) {
                // Composed as a child of the row after the icon, and only while isClicked is true.
                TooltipPopup(
                    Modifier.padding(start = 8.dp),
                    ComposableSingletonsCashOutBottomSheetKt.lambda3,
                    ComposableSingletonsCashOutBottomSheetKt.lambda4)
            }
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )

        }
        // Each row ends with a full-width divider, so stacked rows need no separators of their
        // own.
        Divider()
    }
}

/**
 * Row with a dotted leader between title and value; the leader has weight 1f, so it stretches
 * across whatever width the two texts leave.
 */
@Composable
fun detailsFactorNew(
    title: String,
    value: String,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp, 17.dp, 10.dp, 17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = grey2,
            style = MaterialTheme.typography.labelMedium
        )
        // Padding comes before background, so the dots drawn with DottedShape(10.dp) stop 16dp
        // short of each text, and the 2dp height sets the line's thickness.
        Box(
            Modifier
                .height(2.dp)
                .weight(1f)
                .padding(horizontal = 16.dp)
                .background(grey0, DottedShape(10.dp))
        )
        Text(
            text = value,
            style = MaterialTheme.typography.labelMedium
        )

    }
}
