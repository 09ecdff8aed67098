/*
 * Renders a scrollable list of a shift's distance ranges, each row pairing a kilometre range label
 * with a price, from the model's originDistances. Rows are built in list order, so the final entry
 * is the one drawn as open-ended. Prices come from each entry's amount through separatePrice, but
 * only when the global Constants.isAllowToViewShift flag is set; otherwise every row shows 0. The
 * composable keeps no state of its own and reads that flag on each composition.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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

import com.sollevan.zap.zapdriver.data.model.broadcast.broadcast_price_distance.BroadcastPriceDistanceByShiftIdModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

@Composable
fun ShiftStatusListBlock(
    data: BroadcastPriceDistanceByShiftIdModel,
) {
    // When originDistances is empty, itemsIndexed emits no rows and the column stays blank.
    val originDistances = data.originDistances
    LazyColumn {
        itemsIndexed(originDistances) { index, item ->
            Spacer(modifier = Modifier.height(4.dp))
            // Colours alternate by position: indexes 0, 2, 4 get orange0 and 1, 3, 5 get white.
            val backgroundColor = if (index % 2 == 0) orange0 else white
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 15.dp)
                    .background(backgroundColor),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                cblack, 14.sp, FontWeight.W500,
                                fontFamily = fonts
                            )
                        ) {
                            // With entries 0–5, 5–10 and 10–20, index 0 reads "0 تا 5", index 1 "5
                            // تا 10", and index 2, being size minus one, reads "بیش از 10", which
                            // uses fromDistance and ignores its toDistance of 20.
                            append("   ")
                            // The last range has no upper bound
                            append("${if (data.originDistances.size - 1 == index) "بیش از " else "${item.fromDistance} تا "}" + if (data.originDistances.size - 1 == index) item.fromDistance else item.toDistance)
                            // The last row gets a shorter gap before the unit label than the other
                            // rows.
                            append(if (data.originDistances.size - 1 == index) "  " else "      ")
                            withStyle(
                                style = SpanStyle(
                                    color = grey_F8F99A3,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W400,
                                    fontFamily = fonts
                                )
                            ) { append("(کیلومتر)") }
                        }
                    }, color = cblack, style = MaterialTheme.typography.labelMedium
                )
                // Second text, placed at the row's far end by SpaceBetween, holds the price and
                // its currency label.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                cblack, 16.sp, FontWeight.W500,
                                fontFamily = fonts
                            )
                        ) {
                            append("  ")
                            // The amount is converted with toInt before separatePrice formats it,
                            // and is replaced by a plain 0 when the flag is off.
                            append(if (Constants.isAllowToViewShift) item.amount.toInt().separatePrice() else "0")
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = cblack,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.W500,
                                    fontFamily = fonts
                                )
                            ) {
                                // The currency label is drawn smaller at 10sp, inside the 16sp
                                // span that holds the price.
                                append("تومان")
                                append("  ")
                            }
                        }
                    }, color = cblack, style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
