/*
 * Builds four composable lambdas that lay out a bottom sheet for one shift: a header, a price
 * block and two section titles, each usable as item content of a lazy list. Every value is read
 * from the shared Constants object when a lambda composes, so Constants.shiftBottom and its
 * broadcastPrice must be set before the price block is shown, or the non-null assertions throw.
 * The price block is one SpaceBetween row with labels in a left column and amounts in a right
 * column, and both columns test the same conditions so they stay matched. When
 * Constants.isAllowToViewShift is false, each amount shows the literal 0 but keeps its unit text.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftItemTag
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.blue5
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.green0
import com.sollevan.zap.zapdriver.ui.theme.green1
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.green_00A82D
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey_606475
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Each member is a val, so one lambda instance is created with the object and reused wherever it
 * is passed, and the LazyItemScope receiver means it runs as lazy list item content.
 */
internal object ComposableSingletonsShiftStatusContentDuplicateKt {

    // Header: polygon name, shift status, date and time of the selected shift
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // SpaceBetween only has an effect if the column is given more height than its two
            // children need, since otherwise the 5.dp spacer alone sets the gap.
            Column(verticalArrangement = Arrangement.SpaceBetween) {
                // Both widgets receive their text plus two theme colours, blue for the polygon
                // name and green for the shift status.
                TextColoringWidgetTitle(Constants.polyGonName, blue5, blue0)
                Spacer(Modifier.height(5.dp))
                TextColoringWidget(Constants.statusShift, green2, green0)
            }
            // A Divider given an explicit 25.dp height and 1.5.dp width acts as a vertical orange
            // rule between date and time, with 10.dp of space on each side.
            Row {
                Text(
                    text = Constants.dateBottom,
                    color = cblack,
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.width(10.dp))
                Divider(
                    modifier = Modifier.height(25.dp).width(1.5.dp),
                    color = orange1
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = Constants.timeBottom,
                    color = cblack,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        Divider(thickness = 1.5.dp, color = grey1)
        Spacer(Modifier.height(10.dp))
    }

    // Base price per order, optional multiplier and guarantee amount
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Labels sit here in the same order as their amounts in the right column, and the
            // matching spacers on both sides keep each label roughly level with its value.
            Column(horizontalAlignment = Alignment.Start) {
                Text(
                    text = "\u062f\u0631\u0622\u0645\u062f \u067e\u0627\u06cc\u0647 \u0647\u0631 \u0633\u0641\u0627\u0631\u0634:",
                    color = grey2,
                    style = MaterialTheme.typography.labelMedium
                )
                // The amount is asserted non-null before the title is checked, so
                // multiplicationAmount must be non-null whenever this block composes, even when
                // the title is absent.
                if (Constants.shiftBottom!!.broadcastPrice!!.multiplicationAmount!! > 0L &&
                    Constants.shiftBottom!!.broadcastPrice!!.multiplicationTitle != null &&
                    Constants.shiftBottom!!.broadcastPrice!!.multiplicationTitle!!.isNotEmpty()
                ) {
                    Spacer(Modifier.height(10.dp))
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The title is split on commas, and only the first two entries become
                        // tags. A title without a comma splits into a single element and shows
                        // one tag.
                        val tags = Constants.shiftBottom!!.broadcastPrice!!.multiplicationTitle!!.split(",")
                        // The icon and its 8.sp caption share the green_00A82D tint and are
                        // centred in their own column, ahead of the tags.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(
                                painter = painterResource(R.drawable.ic_shift_chart),
                                contentDescription = "",
                                tint = green_00A82D
                            )
                            Text(
                                text = "\u0647\u0631\u0633\u0641\u0627\u0631\u0634",
                                color = green_00A82D,
                                fontSize = 8.sp,
                                fontFamily = fonts
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        ShiftItemTag(tags[0])
                        // Example: the title x,y,z splits into three parts, so x and y become tags
                        // and z is dropped, while the title x gives one part and this branch is
                        // skipped.
                        if (tags.size > 1) {
                            Spacer(Modifier.width(4.dp))
                            ShiftItemTag(tags[1])
                        }
                    }
                }
                // This 10.dp gap matches the one before the guarantee amount on the right, keeping
                // the guarantee label level with its value.
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "\u06af\u0627\u0631\u0627\u0646\u062a\u06cc:",
                    color = grey2,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = buildAnnotatedString {
                        // This span is never popped, so it runs to the end of the text, while the
                        // span pushed after it overrides size and weight for the unit only, giving
                        // a 14.sp W500 number followed by a 12.sp W400 unit.
                        pushStyle(SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = fonts))
                        // When viewing is not allowed, basePrice is never read, so it may be null
                        // in that case; otherwise it is converted to Int and passed to
                        // separatePrice.
                        append(
                            if (Constants.isAllowToViewShift)
                                Constants.shiftBottom!!.broadcastPrice!!.basePrice!!.toInt().separatePrice()
                            else "0"
                        )
                        append(" ")
                        pushStyle(SpanStyle(color = cblack, fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = fonts))
                        append("\u062a\u0648\u0645\u0627\u0646")
                        pop()
                    },
                    color = cblack,
                    style = MaterialTheme.typography.labelMedium
                )
                // This uses the same condition as the label side, a positive amount and a
                // non-empty title, so the row always has its label and tags opposite it.
                if (Constants.shiftBottom!!.broadcastPrice!!.multiplicationAmount!! > 0L &&
                    Constants.shiftBottom!!.broadcastPrice!!.multiplicationTitle != null &&
                    Constants.shiftBottom!!.broadcastPrice!!.multiplicationTitle!!.isNotEmpty()
                ) {
                    // Mirrors the 10.dp spacer above the tag row on the label side, so the
                    // multiplier amount lines up with its tags.
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = buildAnnotatedString {
                            pushStyle(SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = fonts))
                            // multiplicationAmount has already passed the positive check above, so
                            // here it is non-null and greater than zero.
                            append(
                                if (Constants.isAllowToViewShift)
                                    Constants.shiftBottom!!.broadcastPrice!!.multiplicationAmount!!.toInt().separatePrice()
                                else "0"
                            )
                            append(" ")
                            // Only the unit word turns green1 here, and the number keeps cblack
                            // from the outer span, which sets the multiplier apart from the base
                            // price and guarantee.
                            pushStyle(SpanStyle(color = green1, fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = fonts))
                            append("\u062a\u0648\u0645\u0627\u0646")
                            pop()
                        },
                        color = cblack,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(Modifier.height(10.dp))
                Text(
                    text = buildAnnotatedString {
                        // The guarantee number uses W400 instead of the W500 of the two amounts
                        // above it, so it renders lighter.
                        pushStyle(SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W400, fontFamily = fonts))
                        append(
                            if (Constants.isAllowToViewShift)
                                Constants.shiftBottom!!.broadcastPrice!!.guarantee!!.toInt().separatePrice()
                            else "0"
                        )
                        append(" ")
                        pushStyle(SpanStyle(color = cblack, fontSize = 12.sp, fontWeight = FontWeight.W400, fontFamily = fonts))
                        append("\u062a\u0648\u0645\u0627\u0646")
                        pop()
                    },
                    color = cblack,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
        Spacer(Modifier.height(10.dp))
    }

    // Title for reaching the origin
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = buildAnnotatedString {
                // The title span stays open to the end of the text, and the grey parenthetical
                // pushed after it takes over size and colour from that point on.
                pushStyle(SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = fonts))
                append("\u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0645\u0628\u062f\u0627")
                append(" ")
                pushStyle(SpanStyle(color = grey_F8F99A3, fontSize = 10.sp, fontWeight = FontWeight.W500, fontFamily = fonts))
                append("(\u0628\u0647 \u0627\u0632\u0627\u06cc \u0647\u0631 500 \u0645\u062a\u0631)")
                // pop closes only the parenthetical span, and the builder ends the still-open
                // title span at the end of the text.
                pop()
            }
        )
        Spacer(Modifier.height(10.dp))
    }

    // Title for reaching the destination
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(10.dp))
        Text(
            text = buildAnnotatedString {
                // The parenthetical text is the same escape sequence as in lambda3, but here the
                // title is heavier at W600 and the parenthetical uses grey_606475 at W400.
                pushStyle(SpanStyle(color = cblack, fontSize = 14.sp, fontWeight = FontWeight.W600, fontFamily = fonts))
                append("\u0631\u0633\u06cc\u062f\u0646 \u0628\u0647 \u0645\u0642\u0635\u062f")
                append(" ")
                pushStyle(SpanStyle(color = grey_606475, fontSize = 10.sp, fontWeight = FontWeight.W400, fontFamily = fonts))
                append("(\u0628\u0647 \u0627\u0632\u0627\u06cc \u0647\u0631 500 \u0645\u062a\u0631)")
                pop()
            }
        )
        Spacer(Modifier.height(10.dp))
    }
}
