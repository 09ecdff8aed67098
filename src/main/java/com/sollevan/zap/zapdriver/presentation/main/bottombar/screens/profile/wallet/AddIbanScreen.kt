/*
 * Builds the add-IBAN screen and the input pieces it uses: an IBAN text field, a birth-date field
 * that opens a Persian date picker, and a background for outlined fields. AddIbanScreen reads the
 * view model's state each time it recomposes. It shows an error toast or navigates on success, and
 * resets each flag so it acts only once. The screen holds the typed IBAN in remembered state and
 * submits it through the view model when it is 24 characters long. Two file-level mutable states,
 * isErrorBirth and birthDate, live outside any composition and are shared by every caller. The
 * submit button reads birthDate to pick its color.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet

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
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight.Companion.W400
import androidx.compose.ui.text.font.FontWeight.Companion.W500
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.grey_1F2F4
import com.sollevan.zap.zapdriver.ui.theme.grey_F1F2F4
import com.sollevan.zap.zapdriver.ui.theme.grey_FF1F2F4
import com.sollevan.zap.zapdriver.ui.theme.red_FEF1616
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.cblack_454D54
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.MaskVisualTransformation
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.date_new.PersianDatePickerDialog
import com.sollevan.zap.zapdriver.utils.date.core.rememberPersianDatePicker
import com.sollevan.zap.zapdriver.utils.date.core.twoNumberValueDate
import java.util.Date

@Composable
fun AddIbanScreen(route:String,navController:NavHostController,ibanViewModel: IbanViewModel = hiltViewModel(),) {
    // Decides how the back arrow leaves: from the profile it pops one entry, otherwise it pops
    // back to and including the destination whose route equals the route argument.
    val fromProfile = (route=="profile")
    var showMessageNotValidIban by remember { mutableStateOf(false) }
    // Runs on every recomposition, so the error is cleared right after the toast is shown; without
    // that reset the same message would be shown again on the next pass.
    if (ibanViewModel.state.value.error != ""){
        SweetToastUtil.SweetError(
            ibanViewModel.state.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        ibanViewModel.state.value.error = ""
    }

    else if (ibanViewModel.state.value.success == 1){
        // Success is reset before navigating so that a recomposition during the transition does
        // not push the list screen a second time.
        ibanViewModel.state.value.success = 0
        navController.navigate(RootScreen.ListAndAddInbanScreen.route + "/add_inban_screen")
    }
    // Forces right-to-left layout for the Persian labels, so Start and End are mirrored for
    // everything inside, including the Box alignments below.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        // keep the font scale fixed at 1 regardless of the system setting
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        // Held with remember, not rememberSaveable, so the typed IBAN survives recomposition but
        // is lost on a configuration change; iban is a delegate that reads and writes this same
        // state.
        val accountIban = remember { mutableStateOf("") }
        var iban by accountIban
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white),
            verticalArrangement = Arrangement.Top
        ) {

            // Layers two children: the scrolling form fills the box, and the button row is aligned
            // to the bottom center on top of it.
            Box(modifier = Modifier
                .background(white)
                .fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .background(white)
                        .padding(16.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top
                ) {
                    Row(
                        modifier = Modifier
                            .background(white),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back arrow is an Image with a click handler rather than a button; a
                        // 30 dp size with 5 dp top padding lines it up with the title text.
                        Image(
                            painter = painterResource(id = R.drawable.arrow_right),
                            "",
                            modifier = Modifier
                                .width(30.dp)
                                .height(30.dp)
                                .padding(top = 5.dp)
                                .clickable {
                                    if (fromProfile) {
                                        navController.popBackStack()
                                    } else {
                                        navController.popBackStack(route, inclusive = true)
                                    }
                                },
                            colorFilter = ColorFilter.tint(grey5)
                        )
                        Text(
                            text = "افزودن شماره شبا زپر",
                            modifier = Modifier,
                            color = grey5,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }
                    // The card's content is supplied by AddIbanContent, which receives the same
                    // accountIban state that the submit button reads through iban.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = white)
                    ) {
                        // AccountIban returns its current text, so iban is reassigned on every
                        // recomposition of the card. The returned value never includes the "IR"
                        // label, so 24 counts only the characters typed after it. AddIbanContent
                        // also takes the birth date that addIban sends.
                        AddIbanContent(accountIban).invoke(this)
                    }
                }


                // Pinned to the bottom by align on the parent Box, so it stays in place while the
                // form above scrolls.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(white)
                        .align(Alignment.BottomCenter)
                ) {
                    // A 1 dp shadow with square corners and clip off draws a thin edge along the
                    // top of the 100 dp button strip.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(100.dp)
                            .shadow(
                                elevation = 1.dp,
                                shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp),
                                clip = false
                            ),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // the button is highlighted once a full IBAN and a birth date are present
                        val colors = if (iban.length > 0 && iban.length == 24 && birthDate.value != "") {
                            // Only the color depends on this check, because the button is never
                            // disabled. For example, with 23 characters typed it stays grey, yet
                            // tapping it still runs onClick.
                            ButtonDefaults.buttonColors(containerColor = blue_2F52E0)
                        } else {
                            ButtonDefaults.buttonColors(containerColor = grey_F1F2F4)
                        }
                        // The click checks only the length, not the birth date, and sends the IBAN
                        // text without the IR label. Any other length sets showMessageNotValidIban
                        // instead of calling the view model.
                        Button(
                            onClick = {
                                if (iban.length == 24) {
                                    showMessageNotValidIban = false
                                    ibanViewModel.addIban(iban)
                                } else {
                                    showMessageNotValidIban = true
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .padding(start = 17.dp, end = 17.dp),
                            shape = RoundedCornerShape(8.dp),
                            colors = colors
                        ) {
                            // The button label is fixed text, and its color comes from the
                            // container color chosen above.
                            Text(text = "ثبت")
                        }
                    }
                }
            }

        }
    }


}

/**
 * Renders the IBAN input and returns its current text on each composition, so the caller only sees
 * a new value after recomposing. The text lives in a remembered TextFieldValue; valueStrIn only
 * seeds it on the first composition, and later changes to the argument are ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountIban(
    valueStrIn: String = "",
): String {
    // Cleared on every edit.
    var error by remember { mutableStateOf(false) }
    // Destructured into the current value and its setter; the initial selection is TextRange.Zero,
    // but the field below overrides the selection on every pass.
    val (code, setCode) = remember {
        mutableStateOf(
            TextFieldValue(
                if (valueStrIn != "") valueStrIn else "",
                TextRange.Zero
            )
        )
    }
    // Overlays the IR label on the text field. Under a right-to-left layout, BottomEnd places the
    // label at the bottom-left, next to where the left-to-right IBAN text begins.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomEnd) {


        Box {
            OutlinedTextFieldBackground(color = grey_FF1F2F4) {
                val textFieldState = remember { mutableStateOf(TextFieldValue("")) }
                // The value is rebuilt each pass from code: the digits go through
                // StringUtils.convertNumberToEnglish, where the !! throws if it returns null, and
                // the selection is pinned to the end of the stored text. The caret therefore
                // always sits after the last character. The mask has exactly 24 # positions (2 +
                // 4×5 + 2), matching the 24-character check in AddIbanScreen.
                OutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    // digits are always shown in English form
                    value = TextFieldValue(
                        StringUtils.convertNumberToEnglish(code.text)!!,
                        TextRange(code.text.length)
                    ),
                    onValueChange = {
                        setCode(it)
                        error = false
                    },
                    label = {
                        Text(text = "شماره شبا")
                    },
                    textStyle = TextStyle(
                        color = grey5,
                        fontSize = 14.sp,
                        fontWeight = W500,
                        fontFamily = fonts,
                        letterSpacing = 0.5.sp,
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Ltr
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    shape = RoundedCornerShape(8.dp),
                    visualTransformation = MaskVisualTransformation("    ## #### #### #### #### #### ##"),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = blue_2F52E0,
                        unfocusedBorderColor = grey_FF1F2F4,
                        unfocusedLabelColor = grey_FF1F2F4,
                        focusedContainerColor = grey_FF1F2F4, unfocusedContainerColor = grey_FF1F2F4,
                        cursorColor = blue_2F52E0,
                        errorBorderColor = red_FEF1616,
                        errorCursorColor = red_FEF1616
                    ),
                )
            }
        }
        // A fixed 40 dp box with a required height of 53 dp and 5 dp bottom padding holds the
        // label over the field. The label is drawn only and never enters code.text.
        Box(
            modifier = Modifier
                .width(40.dp)
                .requiredHeight(53.dp)
                .padding(bottom = 5.dp),

            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "IR",
                color = grey5,
                modifier = Modifier.width(20.dp),
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
    // Returns the stored text as the user typed it, not the digit-converted text shown in the
    // field.
    return code.text
}


/**
 * Shows a read-only birth-date field that opens a PersianDatePickerDialog when tapped, and returns
 * the chosen date as text. Until all three parts are picked it returns an empty string. After a
 * pick, the next composition rewrites the text in the form chosen by wallet: separated by slashes
 * when true, run together when false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BirhtDateTextField(
    message: String,
    isError: Boolean,
    wallet: Boolean = false
): String {
    // Year, month and day stay 0 until a date is picked, and 0 in any of them means no date has
    // been chosen yet.
    var showDialog by remember { mutableStateOf(false) }
    val pdController = rememberPersianDatePicker()
    var yearNPickDate by remember { mutableStateOf(0) }
    var monthNPickDate by remember { mutableStateOf(0) }
    var dayNPickDate by remember { mutableStateOf(0) }
    var textDate by remember { mutableStateOf("") }
    // These controller calls run on every recomposition, not only once. The last updateDate, with
    // fixed values, follows the two that pass the current time.
    pdController.updateDate(Date())
    pdController.updateDate(Date().time)
    pdController.updateDate(1403, 7, 20)
    pdController.updateMaxYear(1430)
    pdController.updateMinYear(1330)
    pdController.updateYearRange(10)
    pdController.updateDisplayMonthNames(true)
    var datePicker by remember { mutableStateOf("") }
    // Builds nothing until all three parts are nonzero. Building it also writes textDate on every
    // composition, so the wallet flag overrides the slash-free form that the dialog callback
    // stores.
    val displayText = buildAnnotatedString {
        if (yearNPickDate != 0 && monthNPickDate != 0 && dayNPickDate != 0) {
            withStyle(
                SpanStyle(
                    color = cblack,
                    fontSize = 14.sp,
                    fontFamily = fonts
                )
            ) {
                append(
                    "${yearNPickDate}-" + twoNumberValueDate(monthNPickDate.toString()) + "-" + twoNumberValueDate(
                        dayNPickDate.toString()
                    )
                )
                if (wallet) {
                    textDate =
                        "${yearNPickDate}/" + twoNumberValueDate(monthNPickDate.toString()) + "/" + twoNumberValueDate(
                            dayNPickDate.toString()
                        )

                } else {
                    textDate = "${yearNPickDate}" + twoNumberValueDate(
                        monthNPickDate.toString()
                    ) + twoNumberValueDate(dayNPickDate.toString())
                }


            }
        }
    }
    // AnnotatedString.toString() returns only the plain text, so the span style above does not
    // reach the field. Because datePicker is reassigned here on every pass, edits from
    // onValueChange would not persist.
    datePicker = displayText.toString()
    OutlinedTextFieldBackground(color = grey_FF1F2F4) {
        // Disabled and read-only, so the date can only come from the dialog. The disabled colors
        // are set to match the normal ones so the field does not look greyed out.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    showDialog = true
                },
            value = datePicker,
            onValueChange = {
                datePicker = it
            },
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(
                color = cblack_454D54,
                fontSize = 14.sp,
                fontWeight = W400,
                fontFamily = fonts,
                textAlign = if (wallet) TextAlign.Center else TextAlign.Start
            ),
            label = {
                Text(
                    text = "تاریخ تولد",
                    modifier = Modifier.clickable { showDialog = true }
                )
            },
            trailingIcon = {
                Icon(
                    imageVector = Icons.Default.DateRange,
                    contentDescription = null,
                    modifier = Modifier.clickable { showDialog = true }
                )
            },
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = blue_2F52E0,
                unfocusedBorderColor = grey_1F2F4,
                disabledBorderColor = grey_1F2F4,
                unfocusedLabelColor = grey_1F2F4,
                focusedContainerColor = grey_1F2F4, unfocusedContainerColor = grey_1F2F4,
                disabledContainerColor = grey_1F2F4,
                cursorColor = blue_2F52E0,
                errorBorderColor = grey_1F2F4
            ),
            )
    }

    // The first callback closes the dialog and the second does nothing. The third stores the
    // picked parts and sets textDate in compact form; the next composition may replace it with the
    // slash form.
    if (showDialog) {
        PersianDatePickerDialog(
            pdController,
            Modifier.fillMaxWidth(),
            { showDialog = false },
            { },
            { year, month, day ->

                yearNPickDate = year
                monthNPickDate = month
                dayNPickDate = day
                textDate = "${year}" + twoNumberValueDate(
                    month.toString()
                ) + twoNumberValueDate(day.toString())
            }
        )
    }
    // Returns an empty string before any date is picked.
    return textDate
}

/**
 * A top-level state object, so one instance is shared by every composition in the process and
 * keeps its value after the screen is left.
 */
var isErrorBirth = mutableStateOf(false)

/**
 * Shared by the same rule; AddIbanScreen reads it to choose the submit button color, so a value
 * left from an earlier visit affects that color.
 */
var birthDate = mutableStateOf("")

/**
 * Draws a gradient panel behind whatever content it wraps; the color argument is not used in
 * drawing.
 */
@Composable
fun OutlinedTextFieldBackground(
    color: Color,
    content: @Composable () -> Unit,
) {
    // The gradient starts at grey_1F2F4 at the top and moves toward white, with its stops given as
    // Float-to-Color pairs.
    val gradient = Brush.verticalGradient(
        0f to grey_1F2F4,
        2000f to white
    )
    Box {
        // matchParentSize sizes the panel to the content without changing the layout. The 8 dp top
        // padding leaves uncovered the band where an outlined field draws its floating label
        // across the border.
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(top = 8.dp)
                .background(gradient, RoundedCornerShape(4.dp))
        )
        // Composed after the panel, so the content is drawn on top of the gradient.
        content()
    }
}
