/*
 * Builds the change-password form: three password fields and a submit button that checks the typed
 * passwords and asks ChangePasswordViewModel to change the password. Each field keeps its own text
 * in remembered state and returns it to its caller on every composition. ButtonRegister takes the
 * three texts as plain strings and enables itself only when each is at least 8 characters. One
 * top-level flag masks or reveals all three fields together. Failed checks show SweetToastUtil
 * error toasts, and while the view model reports loading the button shows a pulsing-dots indicator
 * in place of its label.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.ChangePasswordRequest
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey_btn
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil

/**
 * Shared masking flag, where true means every password field shows dots. It is created at top
 * level, outside any composition, so all three inputs read the same state. It keeps its value for
 * the life of the process, even after the screen is left and opened again.
 */
val cPasswordVisibility= mutableStateOf(true)

/**
 * Checks the three passwords and sends the change request when a press passes every check. The
 * checks and the request run while the button content is being composed, not inside the click
 * callback. The request gets copies of the texts whose digits have been converted to English
 * digits, while every check compares the raw parameters.
 */
@Composable
fun ButtonRegister(
    oldPass: String,
    newPass: String,
    repeatNewPass: String,
    changePassViewModel: ChangePasswordViewModel,
    totalInfoViewModel: DispatchViewModel
) {
    // Set to true by onClick and read in the next composition of the button content, where the
    // validation chain runs once and then clears it.
    val isClicked = remember {
        mutableStateOf(false)
    }
    // Working copies that the digit loops rewrite for the request. The validation below still uses
    // the raw parameters, so the equality checks compare the text exactly as typed.
    var oldPassValue = oldPass
    var newPassValue = newPass
    var repeatPassValue = repeatNewPass

    // Gate for both enabling and colouring the button: all three texts must be at least 8
    // characters, which already implies they are not empty. Example: old 8 characters, new 8 and
    // repeat 7 gives false, so the button is grey and disabled.
    val checkValidate = oldPass.isNotEmpty() &&
            newPass.isNotEmpty() &&
            repeatNewPass.isNotEmpty() &&
            oldPass.length >= 8 &&
            newPass.length >= 8 &&
            repeatNewPass.length >= 8




    // Convert localized digits to English digits for the values sent in the request
    for (i in oldPassValue){
        // The loop walks the string as it was when the loop started, so reassigning oldPassValue
        // inside it is allowed. isDigit accepts any Unicode decimal digit. replace swaps every
        // occurrence of that digit at once. A null result from convertNumberToEnglish leaves the
        // character as typed.
        if (i.isDigit()){
            val temp = StringUtils.convertNumberToEnglish(i)
            if (temp != null) {
                oldPassValue= oldPassValue.replace(i,temp)
            }
        }
    }

    // Same rewrite for the new password; only newPassValue, not newPass, goes into the request.
    for (i in newPassValue){
        if (i.isDigit()){
            val temp = StringUtils.convertNumberToEnglish(i)
            if (temp != null) {
                newPassValue = newPassValue.replace(i,temp)
            }
        }
    }

    // Same rewrite for the repeated password, which is sent as confirmPassword.
    for (i in repeatPassValue){
        if (i.isDigit()){
            val temp = StringUtils.convertNumberToEnglish(i)
            if (temp != null) {
                repeatPassValue = repeatPassValue.replace(i,temp)
            }
        }
    }

    // While checkValidate is false the button is disabled and onClick cannot fire. While a request
    // is loading, a press is ignored, so pressing again does not start a second request.
    Button(
        onClick = {
            if (!changePassViewModel.changePasswordStatus.value.isLoading) isClicked.value = true

        },
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        enabled = checkValidate,
        shape = RoundedCornerShape(15),
        colors = if (checkValidate)
            ButtonDefaults.buttonColors(
                containerColor = blue_2F52E0,
            )
        else
        ButtonDefaults.buttonColors(
            containerColor = grey_btn,
        ),
    ) {
        // Runs once per press. The checks go in this order: old empty, old too short, new empty,
        // new too short, old equal to new, repeat empty, repeat too short, new different from
        // repeat. The first check that fails shows its toast. While checkValidate holds, only the
        // two equality checks can stop the request.
        if (isClicked.value){
            if (oldPass.isNotEmpty()){
                if (oldPass.length>=8){
                    if (newPass .isNotEmpty()){
                        if(newPass .length>=8){
                                // Example: typing the same 8-character string as old and new lands
                                // in the else branch below, so no request is sent.
                                if(oldPass != newPass) {
                                    if(repeatNewPass .isNotEmpty()){
                                        if(repeatNewPass .length>=8){
                                            if(newPass == repeatNewPass){
                                                // Sends the digit-converted copies together with
                                                // SomeUtils.header. Clearing isClicked after the
                                                // chain keeps later recompositions from sending the
                                                // request again.
                                                changePassViewModel.changePassword(
                                                    header = SomeUtils.header,
                                                    changePasswordRequest = ChangePasswordRequest(
                                                        oldPassword = oldPassValue,
                                                        newPassword = newPassValue,
                                                        confirmPassword = repeatPassValue
                                                    )
                                                )
                                            }
                                            else {
                                                // Reached only when new and repeat both pass the
                                                // length checks but differ.
                                                SweetToastUtil.SweetError(
                                                    message = "پسورد جدید و تکرار پسورد جدید مطابقت ندارد",
                                                    duration = 1,
                                                    padding = PaddingValues(
                                                        top = 16.dp,
                                                        bottom = 60.dp,
                                                    ),
                                                    contentAlignment = Alignment.BottomCenter,
                                                )
                                            }
                                        }
                                        else {
                                            // Shared too-short toast, also used for the old and
                                            // new fields below.
                                            lentghPasswordSweet()

                                        }
                                    }

                                    else {
                                        SweetToastUtil.SweetError(
                                            message = "تکرار پسورد جدید  را وارد نمایید",
                                            duration = 1,
                                            padding = PaddingValues(
                                                top = 16.dp,
                                                bottom = 60.dp,
                                            ),
                                            contentAlignment = Alignment.BottomCenter,
                                        )
                                    }
                                }
                                else {
                                    SweetToastUtil.SweetError(
                                        message = "پسورد جدید نمی تواند با پسورد فعلی یکسان باشد" ,
                                        duration = 1,
                                        padding = PaddingValues(
                                            top = 16.dp,
                                            bottom = 60.dp,
                                        ),
                                        contentAlignment = Alignment.BottomCenter,
                                    )

                                }
                        }
                        else {
                            lentghPasswordSweet()

                        }
                    }
                    else {
                        SweetToastUtil.SweetError(
                            message = "پسورد جدید  را وارد نمایید",
                            duration = 1,
                            padding = PaddingValues(
                                top = 16.dp,
                                bottom = 60.dp,
                            ),
                            contentAlignment = Alignment.BottomCenter,
                        )
                    }

                }
                else {
                    lentghPasswordSweet()

                }
            }
            else {
                SweetToastUtil.SweetError(
                    message = "پسورد فعلی را وارد نمایید",
                    duration = 1,
                    padding = PaddingValues(
                        top = 16.dp,
                        bottom = 60.dp,
                    ),
                    contentAlignment = Alignment.BottomCenter,
                )
            }

            // Clearing the flag schedules another composition in which the whole chain is skipped,
            // so each press gives at most one toast or one request.
            isClicked.value = false
        }
        // Reads the view model's status state, so any change in isLoading recomposes this content
        // and swaps between the dots indicator and the label.
        if (changePassViewModel.changePasswordStatus.value.isLoading) {
            DotsPulsing(
                color = white,
                alhpaDot = 1f
            )
        }
        else
        Text(
            text = "ثبت",
            color = if (checkValidate) white
            else cool_grey,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}


/**
 * Holds its own TextFieldValue, remembered at this call site, and returns it on each composition.
 * A composable that returns a value has no restart scope of its own, so typing recomposes the
 * caller, which then receives the new text. The text is lost when this call leaves composition.
 */
@Composable
fun NewPasswordInput():TextFieldValue {
    var value by remember {
        mutableStateOf(TextFieldValue())
    }
    // Masking and the trailing icon follow cPasswordVisibility. While the text is masked the
    // ic_eyeline icon shows, and tapping it reveals all three fields; the ic_eye icon does the
    // reverse. Text is forced left-to-right, and the keyboard is set to the Text type.
    TextField(
        value = value,
        onValueChange = {
            value = it
        },
        singleLine = true,
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_password),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        shape = RoundedCornerShape(8.dp),
        visualTransformation = if (cPasswordVisibility.value) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = {
            if (cPasswordVisibility.value) Icon(painterResource(id = R.drawable.ic_eyeline), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { cPasswordVisibility.value = false })
            else Icon(painterResource(id = R.drawable.ic_eye), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { cPasswordVisibility.value = true })
        },
        textStyle = TextStyle(
            textDirection = TextDirection.Ltr,
            fontFamily = fonts,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        ),
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(
                handleColor = orange2,
                backgroundColor =orange1,
            ),
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,

            ),

    )
    // Returns the whole TextFieldValue, so a caller reads .text to get the string form that
    // ButtonRegister takes.
    return value
}


/**
 * Same field as NewPasswordInput with its own independent remembered text; it shares only the
 * masking flag with the other fields.
 */
@Composable
fun OldPasswordInput():TextFieldValue {
    var value by remember {
        mutableStateOf(TextFieldValue())
    }
    TextField(
        value = value,
        onValueChange = {
            value = it
        },
        singleLine = true,
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_password),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        shape = RoundedCornerShape(8.dp),
        visualTransformation = if (cPasswordVisibility.value) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = {
            if (cPasswordVisibility.value) Icon(painterResource(id = R.drawable.ic_eyeline), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { cPasswordVisibility.value = false })
            else Icon(painterResource(id = R.drawable.ic_eye), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { cPasswordVisibility.value = true })
        },
        textStyle = TextStyle(
            textDirection = TextDirection.Ltr,
            fontFamily = fonts,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        ),
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(
                handleColor = orange2,
                backgroundColor =orange1,
            ),
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,

            ),

        )
    return value
}



/**
 * Same field again, with separate state for the repeated new password; it also shares only the
 * masking flag.
 */
@Composable
fun RepeatNewPasswordInput():TextFieldValue {
    var value by remember {
        mutableStateOf(TextFieldValue())
    }
    TextField(
        value = value,
        onValueChange = {
            value = it
        },
        singleLine = true,
        leadingIcon = {
            Icon(
                painter = painterResource(id = R.drawable.ic_password),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        shape = RoundedCornerShape(8.dp),
        visualTransformation = if (cPasswordVisibility.value) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = {
            if (cPasswordVisibility.value) Icon(painterResource(id = R.drawable.ic_eyeline), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { cPasswordVisibility.value = false })
            else Icon(painterResource(id = R.drawable.ic_eye), contentDescription = "",
                modifier = Modifier
                    .size(20.dp)
                    .clickable { cPasswordVisibility.value = true })
        },
        textStyle = TextStyle(
            textDirection = TextDirection.Ltr,
            fontFamily = fonts,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        ),
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(
                handleColor = orange2,
                backgroundColor =orange1,
            ),
            unfocusedIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,

            ),

        )
    return value
}


/**
 * Error toast for a password shorter than 8 characters. Its bottom padding is 58dp, while the
 * toasts written out in ButtonRegister use 60dp. It is a composable, so it can only be called
 * during composition, as ButtonRegister does inside its button content.
 */
@Composable
fun lentghPasswordSweet(){
    SweetToastUtil.SweetError(
        message = "پسورد نمی تواند کمتر از 8 رقم باشد",
        duration = 1,
        padding = PaddingValues(
            top = 16.dp,
            bottom = 58.dp,
        ),
        contentAlignment = Alignment.BottomCenter
    )

}
