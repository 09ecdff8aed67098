/*
 * Draws one band of the destination distance table as a lazy list item: a 4 dp spacer, then a
 * full-width rounded row with the kilometre range on the left and the price on the right. Unlike
 * the origin variant, items holds nullable elements and each row force-unwraps them, so a null at
 * a displayed position throws NullPointerException while composing. The last-band check uses
 * dataInlined's last index, while the values come from items at the same index. The global flag
 * Constants.isAllowToViewShift decides whether the amount is shown or replaced by 0.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.data.model.broadcast.DestinationDistancesItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * items is read by position for display, and dataInlined is used only for its last index.
 */
internal class DistanceDuplicateItem(
    val items: List<DestinationDistancesItem?>,
    val dataInlined: List<DestinationDistancesItem>
){
    /**
     * Composes the row for one position. The lint indentation warning is suppressed for the deeply
     * indented body.
     */
    @SuppressLint("SuspiciousIndentation")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit {
                    Spacer(modifier = Modifier.height(4.dp))
                    // index must be within items. The element may be null here and is only
                    // unwrapped where it is used.
                    val data = items[index]

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                if (index % 2 == 0) orange0 else white,
                                RoundedCornerShape(15.dp)
                            )
                            .padding(15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ){
                        Text(
                            text = buildAnnotatedString {
                                pushStyle(SpanStyle(
                                    color = cblack,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = fonts,
                                ))
                                append("   ")
                                // The last position shows the open "more than fromDistance" label,
                                // and any other shows "fromDistance to toDistance". Both branches
                                // unwrap data, so a null element fails here regardless of
                                // position.
                                append(if (dataInlined.lastIndex ==  index) "بیش از ${data!!.fromDistance}" else "${data!!.fromDistance} تا ${data.toDistance}")
                                // Two spaces follow the open-ended label and six follow a ranged
                                // one, before the grey unit text.
                                append(if (dataInlined.lastIndex ==  index) "  " else "      ")
                                // The kilometre unit gets its own smaller grey style, limited to
                                // this append by withStyle.
                                withStyle(SpanStyle(
                                    color = grey_F8F99A3,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W400,
                                    fontFamily = fonts,
                                )) {
                                    append("(کیلومتر)")
                                }
                            },
                            color = cblack,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = buildAnnotatedString {
                                // The price number uses 14 sp here.
                                pushStyle(SpanStyle(
                                    color = cblack,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = fonts,
                                ))
                                append("  ")
                                // amount is unwrapped only when the flag is true, so a null amount
                                // throws only in that case; otherwise the literal 0 is shown.
                                append(if (Constants.isAllowToViewShift) data!!.amount!!.separatePrice() else "0")
                                append(" ")
                                // A 10 sp style for the currency label after the number.
                                pushStyle(SpanStyle(
                                    color = cblack,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = fonts,
                                ))
                                append("تومان")
                                append("  ")
                                // pop closes the currency style pushed just above.
                                pop()
                            },
                            color = cblack,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
    }

}
