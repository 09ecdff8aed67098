/*
 * Renders one row of a lazy list that pairs a distance band with a price, as two texts spread to
 * opposite ends of a full-width row. The row data comes from items at the given index, while the
 * size of dataInlined decides which row counts as the last one. The last row reads as an
 * open-ended band ("more than X"), and every other row reads as "X to Y". A kilometre unit label
 * follows the band, and a toman currency label follows the price. The price is shown only when
 * Constants.isAllowToViewShift is set; otherwise it shows "0".
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.data.model.broadcast.OriginDistancesItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * items supplies each row's values, and dataInlined is used only for its size to find the last
 * row, so the two lists must stay aligned by index.
 */
internal class DistanceListItemContent(
    private val items: List<OriginDistancesItem?>,
    private val dataInlined: List<OriginDistancesItem?>
) {
    /**
     * Composable function to render each item in the LazyColumn.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int ) {
        // index must be valid for items, and the entry must be non-null, because the text below
        // dereferences it with !!.
        val item = items[index]
        // Adds a 4dp gap above every row, including the first.
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (index % 2 == 0) orange0 else white)
                .padding(15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    // Sets the base 14sp medium black style for the band text that follows.
                    pushStyle(
                        SpanStyle(
                            color = cblack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts,
                        )
                    )
                    // Adds three leading spaces before the band text.
                    append("".padStart(3))
                    // With dataInlined of size 4, index 3 shows "more than fromDistance" and
                    // ignores toDistance, while indices 0 to 2 show "fromDistance to toDistance".
                    append(
                        text = if (dataInlined.size - 1 == index) "بیش از ${item!!.fromDistance}" else "${item!!.fromDistance} تا ${item.toDistance}"
                    )
                    // The spacing before the unit label is 2 spaces on the last row and 6 on other
                    // rows, since the two band texts differ in length.
                    append("".padStart(if (dataInlined.size - 1 == index) 2 else 6))
                    // The unit label carries its own smaller grey style, which applies only to
                    // this span.
                    append(
                        AnnotatedString(
                            text = "(کیلومتر)",
                            spanStyle = SpanStyle(
                                color = grey_F8F99A3,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = fonts
                            )
                        )
                    )
                },
                color = cblack,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = buildAnnotatedString {
                    pushStyle(
                        SpanStyle(
                            color = cblack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts,
                        )
                    )
                    // Adds two leading spaces before the price.
                    append("".padStart(2))

                    // amount is forced non-null only when the flag is set, so a null amount
                    // matters only in that case.
                    append(text = if (Constants.isAllowToViewShift) item!!.amount!!.separatePrice() else "0")

                    append(" ")
                    // Switches to a 10sp style for the currency label; the pop below ends only
                    // this style.
                    pushStyle(
                        SpanStyle(
                            color = cblack,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts,
                        )
                    )
                    append("تومان")
                    append("".padStart(2))
                    pop()
                },
                color = cblack,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
