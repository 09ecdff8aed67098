/*
 * Shows a right-to-left modal dialog that asks the user to confirm cancelling a shift. It has a
 * title row, a styled message and two action buttons. ShiftCanselationDialog builds the layout and
 * passes clicks out to the caller. ButtonCancelation and ButtonConfirm are fixed-size buttons that
 * only call the lambda they receive. The dialog holds no state, so it stays open until the caller
 * stops composing it after either callback.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.shift_cancelation_dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.ui.theme.black_242424
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F9F8
import com.sollevan.zap.zapdriver.ui.theme.red_E2394D
import com.sollevan.zap.zapdriver.ui.theme.white

/**
 * Title, body1 and body2 default to fixed texts and nextLine defaults to an empty string, so
 * callers usually pass only the two callbacks.
 */
@Composable
fun ShiftCanselationDialog(
    title: String = "لغو شیفت",
    nextLine: String = "",
    body1: String = "به دلیل نزدیک بودن به شروع شیفت لغو آن، مشمول جریمه میشود.",
    body2: String = "آیا از لغو شیفت ۱۱ تا ۱۵ سعادت آباد مطمئن هستید؟",
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit,

    ) {

    // Forces right-to-left layout and swaps in a density whose fontScale is 1 while keeping the
    // screen density. The user's system font size then has no effect on sp sizes, so 12.sp text
    // stays 12 dp tall and still fits the fixed 30 dp button heights.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f),
    ){
        // A dismiss request, such as a back press or a tap outside with the default dialog
        // properties, goes to onCancelClick. The caller therefore handles dismissal and the cancel
        // button in one place.
        Dialog(
            onDismissRequest = { onCancelClick() }
        ) {
            // Red 1 dp outlines are drawn by this border modifier (15 dp corners), by the border
            // parameter (10 dp shape) and again by the Box. Changing the corner radius means
            // editing all of them.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .border(1.dp, red_E2394D, RoundedCornerShape(size = 15.dp))
                    .background(white),
                shape = RoundedCornerShape(10.dp),
                color = white,

                border = BorderStroke(1.dp, red_E2394D)
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        .border(1.dp, red_E2394D, RoundedCornerShape(size = 15.dp))
                        .background(white)

                ) {
                    Column(
                        modifier = Modifier
                            .padding(10.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // In right-to-left layout the close icon sits at the right edge and the
                        // title follows to its left, 4 dp apart.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_close_dialog_shift),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = title,
                                color = black_242424,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontFamily = fonts,
                                    fontWeight = FontWeight.W400
                                )
                            )
                        }
                        var error = SpanStyle(
                            color = black_242424,
                            fontFamily = fonts,
                            fontWeight = FontWeight.W400,
                            fontSize = 12.sp
                        )
                        Text(
                            buildAnnotatedString {
                                // body1, nextLine and body2 are joined with no separator of their
                                // own, so nextLine alone decides how the two sentences split. With
                                // the default empty nextLine, body2 follows body1 directly;
                                // passing "\n" moves it to a new line.
                                pushStyle(error)
                                append(body1)
                                append(nextLine)
                                pushStyle(error)
                                append(body2)
                                pop()
                            })
                        // In right-to-left layout, Arrangement.End packs the buttons against the
                        // left edge. The children still run from the right, so cancel sits to the
                        // right of confirm, 20 dp apart and 30 dp below the message.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 30.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            ButtonCancelation{onCancelClick()}
                            Spacer(modifier = Modifier.width(20.dp))
                            ButtonConfirm{onConfirmClick()}
                        }

                    }
                }
            }

        }
    }

}

/**
 * white outlined button, fixed at 85x30 dp. Horizontal content padding is cut to 2 dp so the label
 * fits, leaving 85 - 2*2 = 81 dp inside.
 */
@Composable
fun ButtonCancelation(onCancelClick:()->Unit){
    // The grey border modifier comes before the size modifiers, so it traces the same 85x30 dp
    // rounded rectangle as the button shape.
    Button(
        onClick = {
            onCancelClick()
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = white
        ),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .border(
                width = 1.dp,color = grey_F8F99A3, shape = RoundedCornerShape(8.dp))
            .height(30.dp)
            .width(85.dp),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 5.dp)

        ) {
        // The label row takes 80 percent of the 81 dp content width, about 64.8 dp, and centres
        // the text inside it.
        Row(
            modifier = Modifier.fillMaxWidth(0.8f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                text = stringResource(R.string.cancel),
                color = blue_2F52E0,
                style = TextStyle(
                    fontSize =12.sp,
                    fontFamily = fonts,
                    fontWeight = FontWeight.W400)
            )
        }
    }

}
/**
 * Filled blue button, 80x30 dp with no border, that only forwards the click to onClick. With 2 dp
 * horizontal padding, its label row spans the full 76 dp and centres the text.
 */
@Composable
fun ButtonConfirm(onClick:()->Unit){
    Button(
        onClick = {
            onClick()
        },
        colors = ButtonDefaults.buttonColors(
                containerColor = blue_2F52E0
        ),
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .height(30.dp)
            .width(80.dp),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 5.dp)

        ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            Text(
                text = stringResource(R.string.confirm),
                color = grey_F8F9F8,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontFamily = fonts,
                    fontWeight = FontWeight.W400
                )
            )
        }
    }
}


/**
 * Preview entry. The trailing lambda binds to onCancelClick because that is the last parameter,
 * and every text uses its default.
 */
@Composable
@Preview
fun test(){
    ShiftCanselationDialog(onConfirmClick = { }) {

    }
}
