/*
 * Shows a right-to-left dialog for picking a birth date, built from NoPaddingAlertDialog with a
 * header row, a PersianDatePicker body and a single confirm button. The caller's controller and
 * onDateChanged pass straight to the picker, while the close icon and the confirm button both end
 * by calling onDismissRequest. After dismissing, both read the shared birthDate value and set the
 * shared isErrorBirth flag when no date is stored. The surrounding screen and this dialog
 * therefore share that state, which the caller is expected to own.
 */
package com.sollevan.zap.zapdriver.utils.common.date.date_new

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.acquisition.utils.date.PersianDatePicker
import com.sollevan.zap.zapdriver.acquisition.utils.date.core.NoPaddingAlertDialog
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.birthDate
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.isErrorBirth
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.grey6
import com.sollevan.zap.zapdriver.ui.theme.orange2
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.date.ComposableSingletonsPersianDatePickerDialog
import com.sollevan.zap.zapdriver.utils.date.core.PersianDatePickerController

/**
 * The same modifier is given both to the dialog and, with extra padding, to the inner picker, so
 * size or click modifiers passed here apply twice; contentColor defaults to the theme's match for
 * backgroundColor and is forwarded to the picker too.
 */
@Composable
fun PersianDatePickerDialog(
    controller: PersianDatePickerController,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCallBack: () -> Unit,
    onDateChanged: ((year: Int, month: Int, day: Int) -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = white,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties = DialogProperties()
) {
    // Forcing Rtl reverses every Row below, so SpaceBetween puts the title on the right and the
    // close icon on the left, and Arrangement.Start in the subtitle row means the right edge.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        NoPaddingAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp).background(white),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Title text comes from a string resource, so its length varies by locale and
                    // the spacer after it keeps it off the icon.
                    Text(
                        text = stringResource(id = R.string.birthday_date),
                        color = cblack,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    // In a SpaceBetween row this spacer only matters when the text is long,
                    // guaranteeing at least 20dp before the close icon.
                    Spacer(modifier = Modifier.width(20.dp))
                    Image(painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable {
                                // Closing does not call onCallBack, so a date picked but not
                                // confirmed is not saved by this path.
                                onDismissRequest()
                                // The check runs after dismissal against whatever birthDate
                                // already holds; for example a first-time user who closes the
                                // dialog gets isErrorBirth set to true.
                                if (birthDate.value.length == 0) {
                                    isErrorBirth.value = true
                                }
                            })

                }
                Spacer(modifier = Modifier.width(5.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {

                    // The 17dp start padding matches the button's side padding, keeping the
                    // subtitle aligned with the button's edge.
                    Text(
                        text = stringResource(R.string.enter_birthday),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 17.dp),
                        color = grey6,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            },
            content = {
                PersianDatePicker(
                    modifier = modifier.padding(5.dp),
                    controller = controller,
                    onDateChanged = onDateChanged,
                    contentColor = contentColor
                )
            },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // onCallBack runs before the emptiness check, so any value it writes into
                    // birthDate is seen by that check and prevents the error flag.
                    Button(
                        onClick = {
                            onCallBack()
                            onDismissRequest()
                            if (birthDate.value.length == 0) {
                                // This dialog only ever sets the flag to true; clearing it has to
                                // happen elsewhere once a date is stored.
                                isErrorBirth.value = true
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 17.dp, end = 17.dp)
                            .height(44.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = orange2
                        ),
                        shape = RoundedCornerShape(8.dp),
                        content = ComposableSingletonsPersianDatePickerDialog.lambda1
                    )
                }
            },
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            properties = properties,
        )
    }
}
