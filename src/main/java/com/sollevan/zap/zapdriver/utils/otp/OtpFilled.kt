/*
 * Renders a five-box one-time-code entry row and keeps the entered characters in top-level Compose
 * state that any code in the app can read. OtpComposableFilled lays out five OtpChar fields, each
 * a single-character TextField that returns its current text, and writes each result into otp1 to
 * otp5 while composing. When SMS consent is enabled, a broadcast callback fills those same states
 * and Constants.codeString, and later compositions seed every field from codeString. After the row
 * is built, the five values are joined, passed to onvaluechange and returned, so callers receive
 * the code on every recomposition.
 */
package com.sollevan.zap.zapdriver.utils.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.acquisition.utils.registeration_util.SmsRetrieverUserConsentBroadcast
import com.sollevan.zap.zapdriver.ui.theme.blue_F2E3D70
import com.sollevan.zap.zapdriver.ui.theme.grey_F1F2F4
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.constants.Constants

private var string = ""
/**
 * Border colour state shared by all fields, because it is top-level rather than remembered per
 * field.
 */
var colorBorder = mutableStateOf(grey_F1F2F4)
/**
 * One state per box, holding that box's single character or an empty string. Being top-level,
 * these values outlive any one composition of the row.
 */
var otp1 = mutableStateOf("")
var otp2 = mutableStateOf("")
var otp3 = mutableStateOf("")
var otp4 = mutableStateOf("")
var otp5 = mutableStateOf("")
/**
 * Within this file, written only by the SMS consent callback, with the five received characters
 * joined.
 */
var otpString = mutableStateOf("")


/**
 * Draws one rounded, orange-bordered box around a borderless TextField and returns the text the
 * field currently holds. The caller reads the character as this composable's return value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtpChar(
    modifier: Modifier = Modifier,
    color: Color?,
    value: String,
    height: Dp,
    width: Dp,
    onvaluechange: (String) -> Unit,
    readOnly: Boolean = false,
    isError: Boolean = false
): String {
    var inputError: Boolean by remember {
        mutableStateOf(isError)
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Matches any string with no tab character. Together with the length check below, a field
    // accepts only an empty string or one non-tab character.
    val regex = remember { "^[^\\t]*$".toRegex() }
    // Keyed on value: when the caller passes a different value, the state is rebuilt from it and
    // what the user typed is discarded. While value stays the same, typed text survives
    // recomposition.
    var (text, setText) = remember(value) { mutableStateOf(value) }

    LaunchedEffect(key1 = text) {
    }


    Box(
        modifier = Modifier
            .size(height = height, width = width)
            .clip(RoundedCornerShape(15.dp))
            .background(grey_F1F2F4, RoundedCornerShape(15.dp))
            .border(1.dp, orange2, RoundedCornerShape(15.dp))
    ) {

        TextField(
            value = text,

            // Accept at most one character without tabs
            onValueChange = {
                if (it.length <= 1) {
                    // A paste of "12" already fails the length test and leaves the old text
                    // unchanged. An empty string, as after a backspace, always clears the box.
                    if (it.isEmpty() || regex.matches(it)) {
                        setText(it)
                    }
                }

            },

            modifier = modifier
                .width(50.dp)
                .onKeyEvent {
                    // The lambda returns false below, so no key event is consumed and every one
                    // still reaches the TextField and the focus system.
                    if (it.key == Key.Tab) {
                        colorBorder.value = orange2
                    } else {
                        colorBorder.value = grey_F1F2F4
                    }
                    // Both branches assign grey_F1F2F4, so after any key event, Tab included,
                    // colorBorder ends as grey_F1F2F4.
                    if (text.isEmpty() && it.key == Key.Backspace) {
                        colorBorder.value = grey_F1F2F4
                    } else {
                        colorBorder.value = grey_F1F2F4
                    }
                    false
                }
            ,
            textStyle = LocalTextStyle.current.copy(
                color = blue_F2E3D70,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fonts,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Next
            ),
            singleLine = true,
            maxLines = 1,

                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    cursorColor = orange2

            )
        )


    }
    // Returned on every composition. A setText call recomposes this function, so the caller
    // receives the new character on the next pass.
    return text
}



/**
 * Lays out the five fields left to right and returns their joined text. The height and width go to
 * each box, and modifier and arrangement go to the Row.
 */
@Composable
fun OtpComposableFilled(
    heightInDP: Dp,
    widthInDp: Dp,
    length: Int?,
    cursorColor: Color? = null,
    spacing: Float,
    enabled: Boolean,
    padding: Int?,
    arrangement: Arrangement.HorizontalOrVertical,
    modifier: Modifier,
    showConsent: Boolean? = false,
    timeout: Int = 5,
    onvaluechange: (String) -> Unit,
    isError: Boolean,
): String {


    if (showConsent == true) {
        // The callback reads code indexes 0 to 4 directly, so code must hold at least five
        // characters or a StringIndexOutOfBoundsException is thrown. Storing code in
        // Constants.codeString lets the fields below show it when the row next composes.
        SmsRetrieverUserConsentBroadcast(timeout = timeout) { message, code ->
            otp1.value = code[0].toString()
            otp2.value = code[1].toString()
            otp3.value = code[2].toString()
            otp4.value = code[3].toString()
            otp5.value = code[4].toString()
            otpString.value = otp1.value + otp2.value + otp3.value + otp4.value + otp5.value
            Constants.codeString = code
        }

    }

    // createRefs yields a factory whose component functions each create a FocusRequester. Remember
    // keeps the same five across recompositions, so the focusProperties links below keep pointing
    // at live requesters.
    val (item1, item2, item3, item4, item5) = remember { FocusRequester.createRefs() }

    var showErrorState by remember { mutableStateOf(false) }


    // Forces left-to-right layout so box 1 stays leftmost even in right-to-left locales, matching
    // the order in which the values are joined below.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = modifier
            ,
            horizontalArrangement = arrangement
        ) {


            // Each OtpChar result is written back into its shared state during composition. Its
            // value comes from codeString at that box's index, or is empty when codeString is
            // empty. A non-empty codeString must have at least five characters.
            otp1.value = OtpChar(
                modifier = Modifier
                    .focusRequester(item1)
                    .focusProperties {
                        next = item2
                        // previous points to the box itself, so moving focus back from the first
                        // box keeps focus there.
                        previous = item1
                    }
                ,
                value = if (Constants.codeString.isNotEmpty()) Constants.codeString[0].toString() else "",
                onvaluechange = { otp1.value = it },
                color = cursorColor,
                height = heightInDP,
                width = widthInDp,
                isError = isError
            )

            otp2.value = OtpChar(
                modifier = Modifier
                    .focusRequester(item2)
                    .focusProperties {
                        next = item3
                        previous = item1
                    }
                ,
                value = if (Constants.codeString.isNotEmpty()) Constants.codeString[1].toString() else "",
                onvaluechange = { otp2.value = it },
                color = cursorColor,
                height = heightInDP,
                width = widthInDp,
                isError = isError
            )
            otp3.value = OtpChar(
                modifier = Modifier
                    .focusRequester(item3)
                    .focusProperties {
                        next = item4
                        previous = item2
                    }
                ,
                value = if (Constants.codeString.isNotEmpty()) Constants.codeString[2].toString() else "",
                onvaluechange = { otp3.value = it },
                color = cursorColor,
                height = heightInDP,
                width = widthInDp,
                isError = isError
            )
            otp4.value = OtpChar(
                modifier = Modifier
                    .focusRequester(item4)
                    .focusProperties {
                        next = item5
                        previous = item3
                    }
                ,
                value = if (Constants.codeString.isNotEmpty()) Constants.codeString[3].toString() else "",
                onvaluechange = { otp4.value = it },
                color = cursorColor,
                height = heightInDP,
                width = widthInDp,
                isError = isError
            )
            otp5.value = OtpChar(
                modifier = Modifier
                    .focusRequester(item5)
                    .focusProperties {
                        previous = item4
                        // next points to the box itself, so moving focus forward from the last box
                        // keeps focus there.
                        next = item5
                    }

                ,
                value = if (Constants.codeString.isNotEmpty()) Constants.codeString[4].toString() else "",
                onvaluechange = { otp5.value = it },
                color = cursorColor,
                height = heightInDP,
                width = widthInDp,
                isError = isError
            )
        }
    }

    // This runs on every composition, not only when a box changes. Empty boxes add nothing to the
    // join, so "1", "2", "", "4", "5" gives "1245". A length of 5 is therefore what shows that
    // every box holds a character.
    onvaluechange(otp1.value + otp2.value + otp3.value + otp4.value + otp5.value)
    return otp1.value + otp2.value + otp3.value + otp4.value + otp5.value
}
