/*
 * Builds the phone and password inputs of a sign-in form and hands their state back to the caller.
 * LoginBaseItem emits its labels, spacers and two TextFields straight into the caller's layout and
 * keeps the entered text in remembered state. It returns that state so the caller can read the
 * values when it acts on them.
 */
package com.sollevan.zap.zapdriver.presentation.login.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.utils.common.PrefixTransformation

/**
 * These icon lambdas are untinted, unlike the cool_grey ones in Components.kt, so they take the
 * default icon colour.
 */
val textFieldsLambda1 = @Composable { Icon(painter = painterResource(R.drawable.ic_mobile), null) }
val textFieldsLambda2 = @Composable { Icon(painter = painterResource(R.drawable.ic_password), null) }

/**
 * The function has no root layout of its own, so the caller's layout places its elements. It
 * returns the phone state at index 0 and the password state at index 1.
 */
@Composable
fun LoginBaseItem(): Array<MutableState<String>> {
    // remember keeps both strings across recompositions of the caller. They start empty and are
    // reset when this call leaves the composition.
    val phoneValue = remember { mutableStateOf("") }
    val passwordValue = remember { mutableStateOf("") }
    // The visibility flag is not returned; it only drives the password field's masking and its eye
    // icon.
    val passwordVisibility = remember { mutableStateOf(false) }
    // The label row is 93% of the available width with its text pushed to the end edge, slightly
    // narrower than the 95% fields below.
    Box(
        modifier = Modifier
            .fillMaxWidth(0.93f)
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = "bbbb",
            modifier = Modifier.clickable {},
            color = Color.Blue,
            fontSize = 14.sp
        )
    }
    Spacer(Modifier.size(10.dp))
    // The field stores exactly what the user typed. PrefixTransformation with "09" is a visual
    // transformation, so it only changes how the value is displayed and the prefix is not added to
    // phoneValue.
    TextField(
        value = phoneValue.value,
        onValueChange = { phoneValue.value = it },
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .height(54.dp),
        readOnly = false,
        leadingIcon = null,
        trailingIcon = {
            Text(
                text = "R.string.login_change",
                modifier = Modifier
                    .clickable(false) { },
                color = Color.Blue,
                fontSize = 12.sp
            )
        },
        visualTransformation = PrefixTransformation("09"),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true
    )
    Spacer(Modifier.size(10.dp))
    Box(
        modifier = Modifier
            .fillMaxWidth(0.93f)
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterEnd
    ) {
        Text(
            text = "djskljdks",
            modifier = Modifier.clickable {},
            color = Color.Blue,
            fontSize = 14.sp
        )
    }
    Spacer(Modifier.size(10.dp))
    // Tapping the leading eye button flips passwordVisibility. This swaps the icon and switches
    // between plain text and PasswordVisualTransformation masking, while the stored value stays
    // the same.
    TextField(
        value = passwordValue.value,
        onValueChange = { passwordValue.value = it },
        modifier = Modifier
            .fillMaxWidth(0.95f)
            .height(54.dp),
        readOnly = false,
        leadingIcon = {
            IconButton(onClick = {
                passwordVisibility.value = !passwordVisibility.value
            }) {
                // Example: while hidden (false) the icon is ic_eye and the input shows as bullets;
                // after one tap (true) it becomes ic_eyeline and the text appears in plain form.
                Icon(
                    painter = if (passwordVisibility.value) painterResource(R.drawable.ic_eyeline) else painterResource(
                        R.drawable.ic_eye
                    ), contentDescription = "visibility"
                )
            }
        },
        trailingIcon = {
        },
        visualTransformation = if (passwordVisibility.value) VisualTransformation.None else PasswordVisualTransformation(),
        singleLine = true
    )
    // Callers depend on this order, with phone first and password second. These are the live
    // MutableState objects, so writing through them also updates the fields.
    return arrayOf(phoneValue, passwordValue)
}
