/*
 * Composable login widgets: a phone field, a password field and a submit button that starts a
 * login through LoginViewModel. PhoneInput and PasswordInput each keep their own TextFieldValue in
 * remembered state and return the current value on every composition, and ButtonLogin takes the
 * phone and password as plain strings. A tap on the button only sets a remembered flag. The
 * recomposition that follows runs a LaunchedEffect that saves the credentials to dataStore, calls
 * loginUser with the phone prefixed by R.string._09, and clears the flag. While the view model
 * state reports isLoading, the button label is replaced by DotsPulsing.
 */
package com.sollevan.zap.zapdriver.presentation.login.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.login.login.LoginViewModel
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.cool_grey
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.grey_btn
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.PrefixTransformation
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.ofMaxLength
import kotlinx.coroutines.launch

@Composable
fun ButtonLogin(phone: String, pass: String, loginViewModel: LoginViewModel, allowToClick: Boolean = true) {
    val coroutineScope = rememberCoroutineScope()
    // passEn starts equal to pass and only it receives digit conversion. The unconverted pass is
    // still used for the length checks, for the empty check and for what is written to dataStore.
    var passEn = pass
    // Remembered across recompositions, so setting it in onClick causes the button content to
    // recompose and enter the isClicked branch below.
    val isClicked = remember {
        mutableStateOf(false)
    }
    // Replace non-Latin digits in the password with their English equivalents
    if (passEn.isNotEmpty()) {
        // The loop walks the original pass, but String.replace swaps every occurrence of the
        // character in passEn. A repeated digit is therefore converted at its first visit, and
        // later visits change nothing. A digit is left as is when convertNumberToEnglish returns
        // null.
        pass.forEach {
            if (it.isDigit()) {
                StringUtils.convertNumberToEnglish(it)?.let { it1 -> passEn = passEn.replace(it, it1) }
            }
        }
    }
    Button(
        onClick = {
            if (allowToClick) {
                // When allowToClick is false the tap is ignored.
                isClicked.value = true
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp),
        shape = RoundedCornerShape(15),
        colors = if (phone.isNotEmpty() && pass.isNotEmpty() && pass.length >= 8) ButtonDefaults.buttonColors(blue_2F52E0) else ButtonDefaults.buttonColors(
            grey_btn
        )
    ) {
        if (isClicked.value) {
            if (pass.isNotEmpty()) {
                // Keyed on Unit, the effect runs once each time this branch enters composition.
                // Clearing isClicked at the end removes it, so the next tap starts a new effect.
                LaunchedEffect(Unit) {
                    // Launched on the remembered scope, so the two store calls are not awaited
                    // before loginUser runs.
                    coroutineScope.launch {
                        // The stored phone is the R.string._09 prefix plus the converted typed
                        // digits, the same string that is sent to loginUser.
                        dataStore.storePhone(
                            ZapApp.context, ZapApp.context.getString(R.string._09) + StringUtils.convertNumberToEnglish(phone)
                        )
                        // The raw pass is stored, not passEn.
                        dataStore.storePassword(
                            ZapApp.context, pass
                        )
                    }
                    loginViewModel.loginUser(
                        ZapApp.context.getString(R.string._09) + StringUtils.convertNumberToEnglish(phone),
                        passEn,
                        "password",
                        "angular",
                        "hasti_api offline_access profile"
                    )
                    // Reset after loginUser returns, which takes this block out of composition and
                    // re-arms the button.
                    isClicked.value = false
                }
            } else {
                // Called during composition of the empty-password branch. It therefore shows for
                // the composition in which isClicked is true, and the effect below then clears the
                // flag.
                SweetToastUtil.SweetError(
                    ZapApp.context.getString(R.string.empty_pass), 1, PaddingValues(top = 16.dp, bottom = 58.dp),
                    Alignment.BottomCenter
                )
                LaunchedEffect(Unit) {
                    isClicked.value = false
                }
            }
        }
        // Reading the view model state here makes the label recompose whenever the loading flag
        // changes.
        if (loginViewModel.state.value.isLoading) {
            DotsPulsing(white, 1f)
        } else {
            Text(
                "تایید",
                color = if (phone.isNotEmpty() && pass.isNotEmpty() && pass.length >= 8) white else cool_grey,
                style = TextStyle(
                    fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fonts
                )
            )
        }
    }
}


@Composable
fun PasswordInput(): TextFieldValue {
    // Begins empty and is updated on every keystroke through onValueChange.
    val passwordInputValue = remember { mutableStateOf(TextFieldValue()) }

    // While this is true, PasswordVisualTransformation masks the text and the ic_eyeline icon is
    // shown. The trailing button flips it.
    val passwordVisible = remember {
        mutableStateOf(true)
    }
    TextField(
        value = passwordInputValue.value,
        onValueChange = { passwordInputValue.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(48.dp),
        textStyle = TextStyle(
            color = grey6,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = fonts,
            textDirection = TextDirection.Ltr
        ),
        leadingIcon = {
            Icon(imageVector = Icons.Default.Lock, contentDescription = null)
        },
        trailingIcon = {
            IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                Icon(
                    painter = painterResource(id = if (passwordVisible.value) R.drawable.ic_eyeline else R.drawable.ic_eye),
                    tint = Color.Unspecified,
                    contentDescription = "visibility",
                )
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        singleLine = true,
        visualTransformation = if (passwordVisible.value) PasswordVisualTransformation() else VisualTransformation.None,
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(handleColor = orange2, backgroundColor = orange1),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        shape = RoundedCornerShape(8.dp)
    )
    // Returns the value as of this composition, so callers see each edit after the recomposition
    // it triggers.
    return passwordInputValue.value
}

@Composable
fun PhoneInput(existPhone: String): TextFieldValue {
    val scope = rememberCoroutineScope()
    // A stored phone of exactly 11 characters is cut to its last nine (indices 2 to 10). For
    // example, an 11-character value keeps characters 3 through 11, and any other length starts
    // empty.
    val phoneNumber = remember {
        mutableStateOf(
            TextFieldValue(if (existPhone.length == 11) existPhone.substring(2, 11) else "")
        )
    }
    var phone = remember {
        mutableStateOf(
            existPhone
        )
    }
    val focusRequester = remember { FocusRequester() }

    // The shown value is rebuilt on each composition with digits passed through
    // convertNumberToEnglish and the cursor placed at the end of the text, so any selection the
    // user makes is reset. onValueChange limits the input to 9 characters, and
    // PrefixTransformation draws the R.string._09 prefix without it being part of the value.
    TextField(
        value = TextFieldValue(
            StringUtils.convertNumberToEnglish(phoneNumber.value.text)!!, TextRange(phoneNumber.value.text.length)
        ),
        onValueChange = { phoneNumber.value = it.ofMaxLength(9) },
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(50.dp)
            .focusRequester(focusRequester),
        textStyle = TextStyle(
            color = grey6,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = fonts,
            textDirection = TextDirection.Ltr
        ),
        leadingIcon = {
            Icon(imageVector = Icons.Default.Phone, contentDescription = null)
        },
        trailingIcon = null,
        prefix = null,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onDone = { }),
        singleLine = true,
        visualTransformation = PrefixTransformation(stringResource(R.string._09)),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = grey0, unfocusedContainerColor = grey0,
            cursorColor = orange2,
            selectionColors = TextSelectionColors(handleColor = orange2, backgroundColor = orange1),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        ),
        shape = RoundedCornerShape(8.dp)
    )
    // Runs once on first composition and focuses the phone field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // Returns the stored value without digit conversion. ButtonLogin converts the digits when it
    // builds the login phone.
    return phoneNumber.value
}
