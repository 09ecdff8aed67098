/*
 * Builds the Compose input fields and buttons of a password reset flow: an SMS code field with a
 * resend countdown, a phone field, a numeric security code field with a captcha image, a free-text
 * captcha field, and two action buttons. The four input fields keep their own remembered
 * TextFieldValue and return it on every composition, so the caller reads the current input from
 * the return value and passes it on to the buttons. The captcha_response LiveData on
 * ResetPasswordViewModel is shared by several composables here: the resend and reset calls run
 * only while it holds a value, and ShapeCapcha draws its image. ButtonRegister checks the
 * passwords and SMS code before it calls resetPassword. ButtonNewPassword navigates only when both
 * flags it receives are true.
 */
package com.sollevan.zap.zapdriver.presentation.login.resetpassword

import android.widget.Toast
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.ResetPasswordRM
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey_btn
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.ofMaxLength
import com.sollevan.zap.zapdriver.utils.common.PrefixTransformation
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

/**
 * Draws the SMS code field with a countdown or resend action at its end, and returns the code
 * typed so far. The timer state belongs to the caller, which lets the caller see and drive the
 * countdown that this field displays and resets.
 */
@Composable
fun smsCode(

    ressetPasswordViewModel: ResetPasswordViewModel,
    dataCode: String = "",
    dataPhone: String = "",
    timer: MutableState<Int>,

    ): TextFieldValue {

    // observeAsState makes this composable recompose whenever captcha_response changes; the value
    // is null until the LiveData has emitted something.
    val currentCaptchaCode = ressetPasswordViewModel.captcha_response.observeAsState().value
    // The field's real content lives here, and remember keeps it across recompositions; the
    // TextField below is only a view built from it.
    val smsCodeData = remember {
        mutableStateOf(TextFieldValue())
    }
    // Remembered so that the same requester is attached by the modifier and used by the focus
    // calls below on every recomposition.
    val focusRequester = remember { FocusRequester() }
    // The value is rebuilt on each recomposition from smsCodeData through convertNumberToEnglish,
    // with the selection collapsed to the stored text's length, so the caret is placed at the end
    // after every edit. The !! throws if that helper returns null.
    TextField(
        value =
        TextFieldValue(
            text = StringUtils.convertNumberToEnglish(smsCodeData.value.text)!!,
            selection = TextRange(smsCodeData.value.text.length)
        ),
        onValueChange = {

            smsCodeData.value = it.ofMaxLength(5)
            focusRequester.requestFocus()
        },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .background(grey0, RoundedCornerShape(8.dp))
            .focusRequester(focusRequester),
        textStyle = LocalTextStyle.current.copy(
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fonts,
            letterSpacing = 5.sp,
            textDirection = TextDirection.Ltr
        ),
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            ),
        leadingIcon = {
            Icon(imageVector = Icons.Default.Email, contentDescription = null)
        },
        trailingIcon = {

            Row(

                verticalAlignment = Alignment.CenterVertically
            ) {
                // A thin vertical line that separates the typed code from the timer text.
                Divider(
                    modifier = Modifier
                        .width(1.dp)
                        .height(24.dp),
                    color = grey1
                )
                // Keeps the timer text away from the divider.
                Spacer(modifier = Modifier.width(25.dp))

                // Shows the remaining time as minutes:seconds, or a resend action once it has run out
                Text(
                    text = if (timer.value < 1) stringResource(id = R.string.send_again) else "${timer.value % (60 * 60) / 60}:${(timer.value % (60)).toString().padStart(2, '0')}", modifier = Modifier
                        .clickable {
                            // Clicks do nothing while the countdown is running. The resend action
                            // only works once timer.value is 0 or below.
                            if (timer.value < 1) {


                                // Restarting at 120 makes the label read "2:00" straight away. For
                                // example, 125 gives 125 % 3600 / 60 = 2 and 125 % 60 = 5, which
                                // is shown as "2:05".
                                timer.value = 120;

                                // The resend is sent only once a captcha response has arrived,
                                // because its token goes into forgetPassword along with the phone and
                                // code.
                                currentCaptchaCode?.let {
                                    // The resend uses the phone number and code that the caller
                                    // supplied, not the text typed into this field.
                                    ressetPasswordViewModel.forgetPassword(
                                        dataPhone, it.captchaTokenValue, dataCode
                                    )
                                }
                            }
                        }
                        .padding(end = 16.dp), color = blue1, style = MaterialTheme.typography.labelMedium

                )


            }
        }
    )
    // The effect runs once, when the field enters the composition. It runs after the
    // focusRequester modifier has been attached, which is why the first focus request is made here
    // and not during composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()

    }

    // Returns the stored value without the English-digit conversion. Only the displayed text goes
    // through that helper.
    return smsCodeData.value
}

/**
 * Draws the phone number field and returns the digits typed so far. Input goes through ofMaxLength
 * with a limit of 9 characters.
 */
@Composable
fun PhoneInput(): TextFieldValue {

    // Holds the typed digits across recompositions. Nothing outside this composable can reset
    // them, so their only route out is the return value.
    val phoneData = remember {
        mutableStateOf(TextFieldValue())
    }

    val focusRequester = remember { FocusRequester() }
    // The limit passed to ofMaxLength for the phone text. The prefix shown by the visual
    // transformation is not counted in it.
    val PhoneNumberLenght = 9;

    // The selection is rebuilt at the end of the stored text on every recomposition, so the caret
    // is always placed after the last digit.
    TextField(
        value = TextFieldValue(
            text = StringUtils.convertNumberToEnglish(phoneData.value.text)!!,
            selection = TextRange(phoneData.value.text.length)
        ),
        onValueChange = {
            phoneData.value = it.ofMaxLength(PhoneNumberLenght)
            focusRequester.requestFocus()
        },
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp)
            .focusRequester(focusRequester),
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fonts,
            textDirection = TextDirection.Ltr,
        ),
        leadingIcon = {
            Icon(imageVector = Icons.Default.Phone, contentDescription = null)
        },

        visualTransformation = PrefixTransformation(stringResource(id = R.string._09)),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Go
        ),

        keyboardActions = KeyboardActions(onDone = { }),
        singleLine = true,
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(handleColor = orange2, backgroundColor = orange1),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    )

    // Focuses the phone field once when it first appears, after the requester has been attached to
    // the field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()

    }

    // A visualTransformation only changes what is drawn, so this value holds only the characters
    // the user typed, without the displayed prefix.
    return phoneData.value
}

/**
 * Draws the security code field with a refresh icon and the captcha image. The first item of the
 * returned pair is true only when exactly four characters have been typed; for example, "123"
 * gives false and "1234" gives true. isError turns the field's border orange2.
 */
@Composable
fun SecurityCode(ressetPasswordViewModel: ResetPasswordViewModel, color: Color = grey0, isError: Boolean = false): Pair<Boolean, TextFieldValue> {
    val currentCaptchaCode = ressetPasswordViewModel.captcha_response.observeAsState().value


    val securityCodeLength = 4

    // Remembered state for the code; each change triggers a recomposition that rebuilds the field
    // and the returned pair.
    val securityCode = remember {
        mutableStateOf(TextFieldValue())
    }
    // Read once per composition, so the field's text and the returned pair come from the same
    // snapshot of the input.
    val securityCodeData = securityCode.value

    Row(
        Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = grey0,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // The typed input goes through ofMaxLength(4), the same length the returned flag checks
        // against.
        OutlinedTextField(value = TextFieldValue(
            text = StringUtils.convertNumberToEnglish(securityCodeData.text)!!, selection = TextRange(securityCodeData.text.length)
        ),
            onValueChange = {
                securityCode.value = it.ofMaxLength(securityCodeLength)

            },
            placeholder = {
                Text(text = stringResource(id = R.string.security_code))
            },

            trailingIcon = {


                Row(verticalAlignment = Alignment.CenterVertically) {


                    // CaptchaRequestAction is called during composition, and its result is passed
                    // as the click handler, so it has to return the function that runs when the
                    // icon is tapped.
                    Image(
                        painter = painterResource(id = R.drawable.ic_refresh),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = CaptchaRequestAction(ressetPasswordViewModel))
                            .padding(start = 8.dp, end = 8.dp)
                            .size(24.dp)
                    )
                    // The captcha image sits inside the trailing icon, next to the refresh icon.
                    ShapeCapcha(ressetPasswordViewModel)
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,

                ),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = grey0, unfocusedContainerColor = grey0,
                cursorColor = orange2,
                focusedBorderColor = if (isError) orange2 else grey0,
                unfocusedBorderColor = if (isError) orange2 else grey0,

                ),
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(48.dp)
                .border(
                    width = 1.dp,
                    color = grey0,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp),
            textStyle = LocalTextStyle.current.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = fonts,
                textDirection = TextDirection.Ltr,

                textAlign = TextAlign.Start,

                ),

            )


    }
    // Example: with "12" typed, this returns (false, value); with "1234" typed, it returns (true,
    // value).
    return Pair(first = securityCodeData.text.length == securityCodeLength, second = securityCodeData)
}

/**
 * Draws the captcha image from captcha_response. It needs a response to be present: the !! on the
 * observed value throws while the LiveData is still empty.
 */
@Composable
fun ShapeCapcha(model: ResetPasswordViewModel) {
    val currentCaptchaCode = model.captcha_response.observeAsState().value
    // Set only in the branch below; nothing in this composable reads it.
    val animate = remember {
        mutableStateOf(false)
    }

    // Coil loads the image from captchaImgUrl. The painter's state moves from Loading to Success
    // or Error, and the animation below follows that state.
    val painter = rememberAsyncImagePainter(
        model = currentCaptchaCode!!.captchaImgUrl,
        contentScale = ContentScale.FillBounds,
        filterQuality = FilterQuality.High
    )
    // Goes from 0 to 1 once the captcha image has loaded; drives the scale, flip and fade-in below
    val transition by animateFloatAsState(
        targetValue = if (painter.state is AsyncImagePainter.State.Success) 1f else 0f, animationSpec = tween(durationMillis = 2000, easing = LinearEasing), label = ""
    )
    // The Box holds the captcha card; the card is drawn only while the captcha state's internet
    // flag is false.
    Box(
        modifier = Modifier,
    ) {

        if (!model.state_captcha.value.internet) {

            // Only the image is placed inside the card, and only when a captcha text value is
            // present.
            Card(
                shape = MaterialTheme.shapes.small,
            ) {
                // No image is drawn when captchaTextValue is null, even if an image URL is
                // present.
                if (currentCaptchaCode.captchaTextValue != null) {
                    // At transition 0 the image is drawn at scale 0.8, turned 180 degrees about
                    // the Y axis, and fully transparent. At 0.1 it is at 0.82 scale, 162 degrees
                    // and 0.5 alpha. Alpha reaches 1 at 0.2, which is 400 ms into the 2000 ms
                    // linear animation, and the turn and scale finish at 1.
                    Image(
                        painter = painter,
                        contentDescription = "",
                        modifier = Modifier
                            .width(108.7.dp)
                            .height(58.dp)
                            .padding(4.dp)
                            .scale(0.8f + 0.2f * transition)
                            .graphicsLayer {
                                // The image turns from edge-on back to face-on as the transition
                                // moves toward 1.
                                rotationY = 180f * (1 - transition)
                            }
                            .alpha(minOf(1f, transition / 0.2f)),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        } else if (!model.state_captcha.value.internet && (painter.state is AsyncImagePainter.State.Error || painter.state is AsyncImagePainter.State.Loading)) {
            // This write happens during composition; nothing in this composable reads animate.
            animate.value = true

        }


    }


}

/**
 * A free-text captcha field with no length limit or digit conversion. The first item of the
 * returned pair is always true, whatever is typed.
 */
@Composable
fun CaptchaInput(): Pair<Boolean, TextFieldValue> {

    // Holds the text, selection included, unchanged, because the field is bound straight to this
    // state.
    val captcha = remember {
        mutableStateOf(TextFieldValue())
    }
    // Read once so that the field and the return value below see the same value during this
    // composition.
    val captchaTextData = captcha.value

    TextField(value = captchaTextData,
        onValueChange = {
            captcha.value = it

        },
        placeholder = {
            Text(text = stringResource(id = R.string.captcha))
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(handleColor = orange2, backgroundColor = orange1),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
    )
    // The returned value is the same state value the field was drawn with.
    return Pair(first = true, second = captcha.value)

}

/**
 * The submit button of the reset screen. A click only sets a flag; the checks and the
 * resetPassword call run on the recomposition that follows. The button is blue when both password
 * fields are non-empty and grey otherwise.
 */
@Composable
fun ButtonRegister(
    dataPass: String, dataConfirmPass: String, userName: String, smsCode: String, navController: NavController, ressetPasswordViewModel: ResetPasswordViewModel

) {
    // resetPassword is called only when this value is non-null, although the captcha token is not
    // part of the request.
    val currentCaptchaCode = ressetPasswordViewModel.captcha_response.observeAsState().value
    // A remembered flag that carries the click into the next composition of the button content.
    var isClicked by remember { mutableStateOf(false) }

    // The onClick lambda is not composable, but SweetToastUtil.SweetError is called from
    // composable content. So the click only flips isClicked and leaves the work to the content
    // block.
    Button(onClick = {
        isClicked = true

    }, modifier = Modifier
        .fillMaxWidth()
        .height(44.dp),
        shape = RoundedCornerShape(15),
        colors = when (dataPass.length > 0 && dataConfirmPass.length > 0) {
            // Blue when both passwords have text. This only changes the colour: the button can
            // still be clicked when grey.
            true -> ButtonDefaults.buttonColors(containerColor = blue_2F52E0)

            // With either password empty the button turns grey, and a click still runs the checks
            // below, so a missing field is reported by a toast.
            false -> ButtonDefaults.buttonColors(containerColor = grey_btn)

        }) {


        // Validation runs here because the error toast is itself a composable
        if (isClicked) {
            // Reset first so the checks and the request run once per click, not again on every
            // later recomposition.
            isClicked = false



            // Checks run in a fixed order: new password empty, repeat empty, mismatch, SMS code
            // empty, SMS code not 5 characters, and only then the request. Only the first failure
            // is reported; for example, "abc" and "abd" show the mismatch toast before the SMS
            // code is checked at all.
            if (dataPass.isNotEmpty()) {
                if (dataConfirmPass.isNotEmpty()) {
                    if (dataPass == dataConfirmPass) {
                        if (smsCode.isNotEmpty()) {
                            // Exactly five characters, matching the ofMaxLength(5) limit used by
                            // the SMS code field.
                            if (smsCode.length == 5) {

                                currentCaptchaCode?.let {
                                    // The request carries both password entries, the user name and
                                    // the SMS code, in that order.
                                    ressetPasswordViewModel.resetPassword(
                                        ResetPasswordRM(
                                            dataPass, dataConfirmPass, userName, smsCode
                                        )
                                    )
                                }


                            } else {
                                // Shown when the SMS code is present but is not exactly five
                                // characters long.
                                SweetToastUtil.SweetError(
                                    ZapApp.context.getString(R.string.lentgh_sms_input_code),
                                    Toast.LENGTH_LONG,
                                    PaddingValues(bottom = 60.dp, top = 16.dp),
                                    Alignment.BottomCenter
                                )
                            }


                        } else {

                            // Shown when every password check has passed but the SMS code is
                            // empty.
                            SweetToastUtil.SweetError(
                                ZapApp.context.getString(R.string.empty_sms_code),
                                Toast.LENGTH_LONG,
                                PaddingValues(bottom = 60.dp, top = 16.dp),
                                Alignment.BottomCenter
                            )

                        }
                    } else {

                        // The two password entries must be equal as strings; this check runs only
                        // after both have text.
                        SweetToastUtil.SweetError(
                            ZapApp.context.getString(R.string.not_correct_new_pass_and_repeat_pass),
                            Toast.LENGTH_LONG,
                            PaddingValues(bottom = 60.dp, top = 16.dp),
                            Alignment.BottomCenter
                        )

                    }
                } else {


                    // Shown when the new password has text but the repeat field is empty.
                    SweetToastUtil.SweetError(
                        ZapApp.context.getString(R.string.empty_new_pass_repeat),
                        Toast.LENGTH_LONG,
                        PaddingValues(bottom = 60.dp, top = 16.dp),
                        Alignment.BottomCenter
                    )

                }
            } else {
                // The first check; it is shown whenever the new password is empty, whatever the
                // other fields hold.
                SweetToastUtil.SweetError(
                    ZapApp.context.getString(R.string.empty_new_pass),
                    Toast.LENGTH_LONG,
                    PaddingValues(bottom = 60.dp, top = 16.dp),
                    Alignment.BottomCenter
                )
            }
        }
        // While the reset request is loading, a pulsing dots indicator replaces the label inside
        // the same button.
        if (ressetPasswordViewModel.state_reset_password.value.isLoading) {
            // White dots, to show against the button's coloured background.
            DotsPulsing(
                white,
                1f,
            )
        } else {


            // The label colour follows the same two-field rule as the button colour.
            Text(
                text = stringResource(R.string.register), color = if (dataPass.isNotEmpty() && dataConfirmPass.isNotEmpty()) white else cool_grey, style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = fonts,

                )
            )

        }
    }


}

/**
 * A button that leaves the reset flow for the goods screen. It does anything only when both
 * validateCode and validatePhone are true, and it is orange when they are and grey otherwise.
 */
@Composable
fun ButtonNewPassword(validateCode: Boolean, validatePhone: Boolean, navController: NavHostController) {
    // When either flag is false, the click is ignored, and the grey colour is the only sign of
    // that.
    Button(onClick = {

        if (validateCode && validatePhone) {

            // The current entry is removed first, and then the navigation below clears the stack
            // back to the start destination.
            navController.popBackStack()
            // popUpTo the graph's start destination with inclusive = true removes every entry up
            // to and including the start destination before GoodsScreen is pushed, so back does
            // not return to these screens.
            navController.navigate(BottomBarScreen.GoodsScreen.route){
                popUpTo(navController.graph.startDestinationId){
                    inclusive = true
                }
            }
        }
    }, modifier = Modifier
        .fillMaxWidth()

        .height(48.dp),
        shape = RoundedCornerShape(15),
        colors = when (validateCode && validatePhone) {
            // Orange only when both flags are true, the same rule onClick uses.
            true -> ButtonDefaults.buttonColors(containerColor = orange2)

            // Grey when either flag is false.
            false -> ButtonDefaults.buttonColors(containerColor = grey_btn)

                         }) {

        // White on orange when enabled, cool grey on grey otherwise, using the same pair of flags.
        Text(
            text = stringResource(R.string.create_new_password),
            color = if (validateCode && validatePhone) white else cool_grey ,
            fontSize = 20.sp
        )

    }

}
