/*
 * Shows a right-to-left modal that asks for a birth date on the Persian calendar, embedding
 * PersianDatePicker inside NoPaddingAlertDialog. The header has a title, a close icon and a hint
 * row, and the footer has one full-width confirm button. Picker state lives in the passed
 * controller, and day changes are forwarded through onDateChanged. Both ways of closing call
 * onDismissRequest and then read the shared birthDate holder, setting isErrorBirth to true while
 * it is still empty. Because the confirm button runs onCallBack first, anything that callback
 * stores in birthDate is already visible to that emptiness check.
 */
package com.sollevan.zap.zapdriver.utils.date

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
import androidx.compose.ui.Alignment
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
import com.sollevan.zap.zapdriver.utils.date.core.PersianDatePickerController

/**
 * The same modifier is applied to the dialog and, with 5dp of extra padding, to the picker.
 * contentColor is passed to both the dialog and the picker, while shape, backgroundColor and
 * properties go only to the dialog.
 */
@Composable
fun PersianDatePickerDialog(
    controller: PersianDatePickerController,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onCallBack: () -> Unit,
    onDateChanged: ((persianYear: Int, persianMonth: Int, persianDay: Int) -> Unit)? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = Color.White,
    contentColor: Color = contentColorFor(backgroundColor = backgroundColor),
    properties: DialogProperties = DialogProperties()
) {
    // The dialog is laid out right-to-left for the Persian calendar
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // Title, content and buttons are handed over as separate slots, and NoPaddingAlertDialog
        // decides how they are placed.
        NoPaddingAlertDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            title = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .background(color = Color.White),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Under the right-to-left direction, SpaceBetween puts this first child at the
                    // right edge, so the title sits on the right and the close icon on the left.
                    Text(
                        text = stringResource(id = R.string.birthday_date),
                        color = cblack,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // Keeps at least 20dp between a long title and the close icon.
                    Spacer(modifier = Modifier.width(20.dp))
                    // The whole 24dp by 24dp icon is the tap target for closing without
                    // confirming.
                    Image(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .width(24.dp)
                            .height(24.dp)
                            .clickable {
                                // The dialog is dismissed before the check, so the error flag is
                                // raised even though no date was confirmed.
                                onDismissRequest()
                                // This path only ever sets isErrorBirth to true and never clears
                                // it, so an earlier error stays set if a date already exists.
                                if(birthDate.value.isEmpty())
                                    isErrorBirth.value = true
                            }
                    )
                }
                Spacer(modifier = Modifier.width(5.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The hint's 17dp start padding is on the right under right-to-left layout,
                    // which lines it up with the button's 17dp side insets.
                    Text(
                        text = stringResource(id = R.string.enter_birthday),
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
                    controller = controller,
                    modifier = modifier.padding(5.dp),
                    onDateChanged = onDateChanged,
                    contentColor = contentColor
                )
            },
            buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The order is onCallBack, then onDismissRequest, then the empty check. If the
                    // callback leaves birthDate empty, confirming still marks the birth date as an
                    // error.
                    Button(
                        onClick = {
                            onCallBack()
                            onDismissRequest()
                            if(birthDate.value.isEmpty())
                                isErrorBirth.value = true
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 17.dp, end = 17.dp)
                            .height(44.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = orange2
                        ),
                        content = ComposableSingletonsPersianDatePickerDialog.lambda1
                    )
                }
            },
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            properties = properties
        )
    }
}
