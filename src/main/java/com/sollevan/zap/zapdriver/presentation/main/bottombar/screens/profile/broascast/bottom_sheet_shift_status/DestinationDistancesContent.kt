/*
 * Builds the lazy-list rows that pair each distance band of a shift's price model with its price.
 * The returned lambda runs inside a LazyListScope, so the model is read only when the list is
 * built. Each band becomes a row: the left text shows the kilometre range, and the right text
 * shows the price, or zero depending on the global Constants.isAllowToViewShift flag.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * The model must be non-null by the time the list is built. The !! throws a NullPointerException
 * then, not when this function is called.
 */
fun destinationDistancesContent(model: BroadcastPriceDistanceByShiftIdModel?): LazyListScope.() -> Unit = {
    val destinationDistances = model!!.destinationDistances

    itemsIndexed(destinationDistances) { index, amount ->

        Spacer(modifier = Modifier.height(4.dp))
        // Row backgrounds alternate by position: indexes 0, 2 and 4 get orange0, and 1, 3 and 5
        // get white.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (index % 2 == 0) orange0 else white)
                .padding(vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
            ) {
            Text(
                text = buildAnnotatedString {
                    // This outer span style covers the padding and the range text, and the unit
                    // label below is styled on top of it.
                    pushStyle(
                        SpanStyle(
                            color = cblack,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts
                        ))
                    // Leading spaces pad the range from the row edge. With three bands, index 2 is
                    // the last and shows only its fromDistance, while indexes 0 and 1 show both
                    // fromDistance and toDistance.
                    append(" ".repeat(3))
                    // The last row shows an open-ended range
                    append(
                        if (destinationDistances.size - 1 == index) "بیش از ${amount.fromDistance}"
                        else "${amount.fromDistance} تا ${amount.toDistance}"
                    )
                    // The gap before the unit label is two spaces after the open-ended text and
                    // six after a bounded range.
                    append(if (destinationDistances.size - 1 == index) " ".repeat(2) else " ".repeat(6))
                    // The unit label is drawn smaller and in grey, nested inside the outer style.
                    pushStyle(
                        SpanStyle(
                            color = grey_F8F99A3,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W400
                            , fontFamily = fonts

                        )

                    )
                    append("(کیلومتر)")
                    pop()
                    },
                style = MaterialTheme.typography.labelMedium,
                color = cblack,
            )

            Text(
                text = buildAnnotatedString {
                    pushStyle(
                        SpanStyle(
                            color = cblack,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts
                        )
                    )
                    append(" ".repeat(2))
                    // When viewing is not allowed, a literal 0 is shown. Otherwise the amount is
                    // converted to Int before separatePrice formats it.
                    append(if (Constants.isAllowToViewShift) amount.amount.toInt().separatePrice() else "0")
                    append(" ")

                    // The currency word and its trailing spaces use a 10sp style, smaller than the
                    // 16sp price.
                    pushStyle(
                        SpanStyle(
                            color = cblack,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W500,
                            fontFamily = fonts
                        )
                    )
                    append("تومان")
                    append(" ".repeat(2))
                    pop()

                       },
                style = MaterialTheme.typography.labelMedium,
                color = cblack,
            )
        }
    }
}
