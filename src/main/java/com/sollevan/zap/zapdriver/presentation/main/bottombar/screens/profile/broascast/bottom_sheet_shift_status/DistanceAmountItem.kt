/*
 * Draws one band of a distance-and-price table as a lazy list item: a 4 dp spacer, then a
 * full-width rounded row with the distance range in kilometres on the left and the price with its
 * currency label on the right. The row's values come from items, but the test that picks the
 * open-ended wording uses the last index of dataInlined, so both lists are expected to line up
 * index for index. Whether the real price appears depends on the global flag
 * Constants.isAllowToViewShift, which is read on every composition.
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

import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.DistanceAndAmount
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * items supplies the row contents by position, while dataInlined is consulted only for its last
 * index.
 */
internal class DistanceAmountItem(
    val items: List<DistanceAndAmount>,
    val dataInlined: List<DistanceAndAmount>
){
    /**
     * Composes the row for one position. The lint indentation warning is suppressed for the deeply
     * indented body.
     */
    @SuppressLint("SuspiciousIndentation")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int): Unit {
                    Spacer(modifier = Modifier.height(4.dp))
                    // index must lie within items, or this read throws IndexOutOfBoundsException.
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
                                // Leading spaces push the distance text away from the row edge.
                                append("   ")
                                // The final position has no upper bound, so it reads as "more than
                                // fromDistance", while every other band reads "fromDistance to
                                // toDistance". For example, with dataInlined of size 3 (lastIndex
                                // 2), index 2 prints the open form and index 0 prints its from and
                                // to values.
                                append(if (dataInlined.lastIndex ==  index) "بیش از ${data.fromDistance}" else "${data.fromDistance} تا ${data.toDistance}")
                                // The shorter open-ended label gets two spaces before the unit and
                                // the ranged label gets six.
                                append(if (dataInlined.lastIndex ==  index) "  " else "      ")
                                // The unit label is drawn smaller and grey, and withStyle scopes
                                // that style to this text only.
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
                                // Base style for the price number, at 16 sp.
                                pushStyle(SpanStyle(
                                    color = cblack,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = fonts,
                                ))
                                append("  ")
                                // When the flag is false, the amount is hidden and a literal 0 is
                                // shown. Otherwise the amount goes through toInt() before
                                // separatePrice, so a floating value would be truncated toward
                                // zero.
                                append(if (Constants.isAllowToViewShift) data.amount.toInt().separatePrice() else "0")
                                append(" ")
                                // A smaller 10 sp style for the currency label that follows the
                                // number.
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
