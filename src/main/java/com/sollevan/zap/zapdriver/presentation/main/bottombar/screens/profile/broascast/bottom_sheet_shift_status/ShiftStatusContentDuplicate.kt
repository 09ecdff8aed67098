/*
 * Renders a right-to-left sheet of shift pricing details, read entirely from the global
 * Constants.shiftBottom object rather than from any parameter or view-model state. The sheet
 * shows, in order, a row with the minimum and maximum estimated arrival times, an origin heading,
 * a summary row for the first origin bracket, one row per origin distance bracket, a destination
 * heading, one row per destination bracket, and a closing button. ProgressButtonDuplicate supplies
 * that button. Its look and its click behaviour depend on the same two flags, isSelected and
 * isCancelableShift, which ShiftStatusContentDuplicate reads from Constants.shiftBottom. Clicking
 * sends ShiftPolygonUiEvent.SubmitRequestValidation to ShiftPolygonViewModelNew only when both
 * flags are true, and always calls onDismissRequest afterwards.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.sollevan.zap.zapdriver.data.model.broadcast.DestinationDistancesItem
import com.sollevan.zap.zapdriver.data.model.broadcast.OriginDistancesItem
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.separatePrice
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonUiEvent
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.blue_02124A
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.ui.theme.grey_F8F99A3
import com.sollevan.zap.zapdriver.ui.theme.orange0
import com.sollevan.zap.zapdriver.ui.theme.red_F24822
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Full-width, 44dp-high outlined button with a white fill. The border and label switch to
 * red_F24822 and the first fixed label only when isSelected and isCancelableShift are both true.
 * Any other combination, including only one of them being true, gives the blue_2F52E0 border and
 * the second label.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProgressButtonDuplicate(
    onClick: () -> Unit, modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isCancelableShift: Boolean = false,
) {

    // One shape instance is passed to both background and border, so the white fill and the 1dp
    // outline share the same 8dp corner radius and stay aligned.
    val shape = RoundedCornerShape(8.dp)

    // Built separately from the Row so the clickable modifier can be appended last. This makes the
    // ripple cover the full filled and bordered area.
    val style = Modifier
        .fillMaxWidth()
        .height(44.dp)
        .background(white, shape)
        .border(
            width = 1.dp,
            color = if (isSelected && isCancelableShift)  red_F24822 else blue_2F52E0 ,
            shape = shape
        )


    // The interaction source is remembered so it survives recomposition and ripple state is not
    // reset. The bounded ripple is clipped to the Row's layout bounds, and onClick simply forwards
    // to the caller.
    Row(
        style.combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = { onClick() },
            onLongClick = {},
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Text and colour use the same isSelected && isCancelableShift condition as the border, so
        // label, text colour and outline always change together.
        Text(
            text = if (isSelected && isCancelableShift) "لغو شیفت" else "متوجه شدم",
            color = if (isSelected && isCancelableShift) red_F24822 else blue_2F52E0,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = fonts),
        )
    }
}

/**
 * Sheet body that sends the shift-cancel validation event to spvmn and then calls
 * onDismissRequest. Precondition: Constants.shiftBottom, its broadcastPrice, both distance lists,
 * isSelected and isCancelableShift must be non-null before composition, because every access uses
 * !! and a null throws NullPointerException. originDistances must also hold at least one element,
 * because the origin summary row indexes [0] directly.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShiftStatusContentDuplicate(
    spvmn: ShiftPolygonViewModelNew = hiltViewModel(),
    model: MainViewModel = hiltViewModel(),
    onDismissRequest: () -> Unit,
) {

    val shiftAndPolygonUiState by remember { spvmn.shiftAndPolygonUiState }

    // Forces right-to-left layout for everything inside and replaces the density with one that
    // keeps the device pixel density but sets fontScale to 1f. The sp text sizes used below
    // therefore ignore the system font-size setting.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f),
    ) {
        // Full-size white Box behind the list, so areas the list does not cover are still painted
        // white.
        Box(
            modifier = Modifier
                .background(white)
                .fillMaxSize(),

            ) {
            // Bottom padding of 40dp keeps the last item, the button, clear of the sheet's lower
            // edge when scrolled to the end.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, end = 10.dp, bottom = 40.dp),
            ) {

                // Arrival-time row: a heading on the start side (right, under RTL) and a weighted
                // block holding the minimum time, a divider and the maximum time.
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The embedded newline splits the heading over two lines, which keeps its
                        // width small so the weighted time block gets more room.
                        Text(
                            text = "زمان پایان\nتقریبی سفر ",
                            style = TextStyle(
                                fontFamily = fonts,
                                fontWeight = FontWeight.ExtraBold,
                                fontStyle = FontStyle.Normal,
                                fontSize = 16.sp,
                            ),
                            color = blue_02124A,
                        )

                        Spacer(modifier = Modifier.width(12.dp))

                        // weight(1f) makes this inner Row take whatever width is left after the
                        // heading and the 12dp spacer.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            // A null or empty minEstimatedArrivalTime is shown as "-". For
                            // example, null gives "-", "" gives "-", and any other string is shown
                            // unchanged.
                            Text(
                                text = Constants.shiftBottom!!.broadcastPrice!!
                                    .minEstimatedArrivalTime.let {
                                        it?.ifEmpty { "-" } ?: "-"
                                   },
                                modifier = Modifier
                                    .weight(0.8f)
                                    .padding(4.dp),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = fonts,
                                ),
                                color = cblack,
                            )

                            // Thin 1.5dp vertical divider between the two times. The equal 0.8f
                            // weights on both Texts split the remaining width evenly around it.
                            Divider(
                                modifier = Modifier.height(30.dp).width(1.5.dp),
                                color = grey_F8F99A3
                            )

                            // Same null-or-empty-to-"-" rule as the minimum time, applied to
                            // maxEstimatedArrivalTime.
                            Text(
                                text = Constants.shiftBottom!!.broadcastPrice!!
                                    .maxEstimatedArrivalTime.let {
                                        it?.ifEmpty { "-" } ?: "-"
                                    },
                                color = cblack,
                                modifier = Modifier
                                    .weight(0.8f)
                                    .padding(4.dp),
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = fonts,
                                ),
                            )
                        }

                    }
                }

                // Origin section heading, styled like the arrival-time heading: ExtraBold, 16sp,
                // blue_02124A.
                item {

                    Text(
                        text = "مبدأ",
                        style = TextStyle(
                            fontFamily = fonts,
                            fontWeight = FontWeight.ExtraBold,
                            fontStyle = FontStyle.Normal,
                            fontSize = 16.sp,
                        ),
                        color = blue_02124A,
                    )

                }

                // Summary row built only from originDistances[0]. With an empty list, size - 1 is
                // -1, so the else branch runs and [0] throws IndexOutOfBoundsException.
                item {

                    // Placed inside the item, so the 4dp gap scrolls with the row. The same
                    // pattern is used for the list rows below.
                    Spacer(modifier = Modifier.height(4.dp))

                    // Uses orange0, the same colour that the even-indexed rows below use. The 15dp
                    // end padding (left side under RTL) keeps the trailing text off the edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = orange0)
                            .padding(end = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // First Text: a distance label, padding spaces, then the price and a
                        // smaller currency label, all in a single AnnotatedString.
                        Text(buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                    color = cblack
                                ),
                            ) {
                                append(" ")
                                // The first branch is taken only when the list has exactly one
                                // element (size - 1 == 0): it shows the open-ended prefix with
                                // fromDistance. Otherwise it shows the other prefix with
                                // toDistance. Example: with size 3 and element 0 as 0..5, this
                                // prints the toDistance 5.
                                append(if (Constants.shiftBottom!!.broadcastPrice!!.originDistances!!.size - 1 ==0) "بیش از ${Constants.shiftBottom!!.broadcastPrice!!.originDistances!![0]!!.fromDistance}" else "تا ${Constants.shiftBottom!!.broadcastPrice!!.originDistances!![0]!!.toDistance}")
                                // Two spaces follow the single-bracket label and six follow the
                                // other case. The same choice is repeated wherever a bracket label
                                // is built.
                                append(if (Constants.shiftBottom!!.broadcastPrice!!.originDistances!!.size - 1 ==0) " ".repeat(2) else " ".repeat(6))
                            }

                            withStyle(
                                style = SpanStyle(
                                    color = cblack,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                ),
                            ) {
                                append(" ".repeat(2))
                                // When isAllowToViewShift is false, a literal "0" is shown and
                                // amount is never read. A null amount therefore only throws when
                                // viewing is allowed.
                                append(
                                    if (Constants.isAllowToViewShift) Constants.shiftBottom!!.broadcastPrice!!.originDistances!![0]!!.amount!!.separatePrice() else "0"
                                )
                                append(" ")
                                // Nested style: the currency label inherits the outer span but is
                                // reduced to 10sp.
                                withStyle(
                                    style = SpanStyle(
                                        color = cblack,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = fonts,
                                    ),
                                ) {
                                    append("تومان")
                                    append(" ".repeat(2))
                                }
                            }
                        }, color = cblack, style = MaterialTheme.typography.labelMedium)

                        // Second Text of the summary row: the bracket range for element 0 with a
                        // grey 10sp unit suffix.
                        Text(
                            buildAnnotatedString {

                                withStyle(
                                    style = SpanStyle(
                                        color = cblack,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = fonts,
                                    ),
                                ) {
                                    append(" ".repeat(3))
                                    // Unlike the first Text, the multi-element case here prints
                                    // both bounds, fromDistance then toDistance. The
                                    // single-element case prints the open-ended fromDistance
                                    // label.
                                    append(if (Constants.shiftBottom!!.broadcastPrice!!.originDistances!!.size - 1 ==0) "بیش از ${Constants.shiftBottom!!.broadcastPrice!!.originDistances!![0]!!.fromDistance}" else "${Constants.shiftBottom!!.broadcastPrice!!.originDistances!![0]!!.fromDistance} تا ${Constants.shiftBottom!!.broadcastPrice!!.originDistances!![0]!!.toDistance}")
                                    append(if (Constants.shiftBottom!!.broadcastPrice!!.originDistances!!.size - 1 ==0) " ".repeat(2) else " ".repeat(6))
                                    withStyle(
                                        style = SpanStyle(
                                            color = grey_F8F99A3,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = fonts,
                                        ),
                                    ) {
                                        // Unit suffix in grey_F8F99A3 at 10sp so it reads as
                                        // secondary to the number.
                                        append("(کیلومتر)")
                                    }
                                }

                            }, color = cblack,
                            style = MaterialTheme.typography.labelMedium
                        )

                    }

                }

                // One row per origin bracket, including element 0, which the summary row above
                // also shows. Elements are typed nullable but dereferenced with !!, so a null
                // element throws.
                itemsIndexed(Constants.shiftBottom!!.broadcastPrice!!.originDistances!!) { index: Int, item: OriginDistancesItem? ->

                    Spacer(modifier = Modifier.height(4.dp))

                    // Stripes alternate by index parity: even rows orange0 and odd rows white.
                    // Example: index 0 → orange0, 1 → white, 2 → orange0.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = if (index % 2 == 0) orange0 else white
                            )
                            .padding(end = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Text(buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = cblack,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                ),
                            ) {
                                append(" ".repeat(3))
                                // Only the last index gets the open-ended label, and all others
                                // show "from to". Example: size 3 gives size - 1 = 2, so index 0
                                // shows 0 and 5, index 1 shows 5 and 10, and index 2 shows only
                                // its fromDistance.
                                append(if (Constants.shiftBottom!!.broadcastPrice!!.originDistances!!.size - 1 ==index) "بیش از ${item!!.fromDistance}" else "${item!!.fromDistance} تا ${item.toDistance}")
                                // Spacing follows the same last-index test: two spaces after the
                                // open-ended label and six after a closed range.
                                append(if (Constants.shiftBottom!!.broadcastPrice!!.originDistances!!.size - 1 ==index) " ".repeat(2) else " ".repeat(6))
                                withStyle(
                                    style = SpanStyle(
                                        color = grey_F8F99A3,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = fonts,
                                    ),
                                ) {
                                    append("(کیلومتر)")
                                }
                            }

                        }, color = cblack, style = MaterialTheme.typography.labelMedium)

                        Text(buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                    color = cblack
                                ),
                            ) {
                                append(" ".repeat(2))
                                // Same visibility rule as the summary row: "0" when viewing is not
                                // allowed, otherwise item.amount formatted by separatePrice.
                                append(if (Constants.isAllowToViewShift) item!!.amount!!.separatePrice() else "0")
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        color = cblack,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = fonts,
                                    ),
                                ) {
                                    append("تومان")
                                    append(" ".repeat(2))
                                }
                            }
                        }, color = cblack, style = MaterialTheme.typography.labelMedium)

                    }
                }

                // Destination heading. The 20dp spacer above it separates it from the last origin
                // row.
                item {

                    Spacer(modifier = Modifier.height(20.dp))


                    Text(
                        text = "مقصد",
                        style = TextStyle(
                            fontFamily = fonts,
                            fontWeight = FontWeight.ExtraBold,
                            fontStyle = FontStyle.Normal,
                            fontSize = 16.sp,
                        ),
                        color = blue_02124A,
                    )

                }

                // Destination rows mirror the origin rows in layout, striping and labels. There is
                // no summary row for destinations, and an empty list simply renders no rows.
                itemsIndexed(Constants.shiftBottom!!.broadcastPrice!!.destinationDistances!!) { index: Int, item: DestinationDistancesItem? ->

                    Spacer(modifier = Modifier.height(4.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = if (index % 2 == 0) orange0 else white
                            )
                            .padding(end = 15.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        Text(buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = cblack,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                ),
                            ) {
                                append(" ".repeat(3))
                                // Last destination index shows the open-ended label from
                                // fromDistance, and every other index shows the
                                // fromDistance-to-toDistance range.
                                append(if (Constants.shiftBottom!!.broadcastPrice!!.destinationDistances!!.size - 1 ==index) "بیش از ${item!!.fromDistance}" else "${item!!.fromDistance} تا ${item.toDistance}")
                                append(if (Constants.shiftBottom!!.broadcastPrice!!.destinationDistances!!.size - 1 ==index) " ".repeat(2) else " ".repeat(6))
                                withStyle(
                                    style = SpanStyle(
                                        color = grey_F8F99A3,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                        fontFamily = fonts,
                                    ),
                                ) {
                                    append("(کیلومتر)")
                                }
                            }

                        }, color = cblack, style = MaterialTheme.typography.labelMedium)

                        Text(buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = fonts,
                                    color = cblack
                                ),
                            ) {
                                append(" ".repeat(2))
                                // Destination price follows the same isAllowToViewShift rule, so
                                // amount is only dereferenced when viewing is allowed.
                                append(if (Constants.isAllowToViewShift) item!!.amount!!.separatePrice() else "0")
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        color = cblack,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = fonts,
                                    ),
                                ) {
                                    append("تومان")
                                    append(" ".repeat(2))
                                }
                            }
                        }, color = cblack, style = MaterialTheme.typography.labelMedium)

                    }
                }

                // Final list item holding the action button, with 40dp top padding separating it
                // from the destination rows.
                item {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 40.dp, start = 10.dp, end = 10.dp)
                            .align(Alignment.BottomCenter),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The button's flags and the click condition come from the same
                        // Constants.shiftBottom fields, so the red label appears exactly when a
                        // click will also send the validation event.
                        ProgressButtonDuplicate(
                            onClick =  {

                                if ( Constants.shiftBottom!!.isSelected!! && Constants.shiftBottom!!.isCancelableShift!!){
                                    // Sent before onDismissRequest so the view model receives the
                                    // event while the sheet is still open. Any other flag
                                    // combination just dismisses.
                                    spvmn.onUiEvent(ShiftPolygonUiEvent.SubmitRequestValidation)
                                }
                                onDismissRequest()
                            },
                            isSelected = Constants.shiftBottom!!.isSelected!!,
                            isCancelableShift = Constants.shiftBottom!!.isCancelableShift!!,
                        )
                        // Spacer below the button adds 20dp on top of the LazyColumn's 40dp bottom
                        // padding.
                        Spacer(modifier = Modifier.height(20.dp))

                    }
                }

            }
        }

    }

}
