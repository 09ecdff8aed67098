/*
 * Renders the shift cards of a list, plus the small helpers they use, in Jetpack Compose. Each
 * card composable takes one BroadcastResponsesItem and an onClick lambda, and it forces a
 * right-to-left layout. It shows the polygon name and a time range cut by substringTimeShift from
 * the item's to and from strings, then a price row. The amounts in that row go through
 * separatePrice only when Constants.isAllowToViewShift is true and read "0" otherwise. The four
 * card variants differ in colours, badges, overlays and whether a ShiftItemTag bonus row can
 * appear; nothing here holds state, so the caller chooses the variant and handles the click.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.ui.theme.black_000000
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.blue_EBEEFC
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.green_00A82D
import com.sollevan.zap.zapdriver.ui.theme.green_14AE5C
import com.sollevan.zap.zapdriver.ui.theme.green_43B770
import com.sollevan.zap.zapdriver.ui.theme.green_AFF4C6
import com.sollevan.zap.zapdriver.ui.theme.green_DCFDE7
import com.sollevan.zap.zapdriver.ui.theme.grey_555555
import com.sollevan.zap.zapdriver.ui.theme.grey_606475
import com.sollevan.zap.zapdriver.ui.theme.grey_B7B7B7
import com.sollevan.zap.zapdriver.ui.theme.grey_E1E1F0
import com.sollevan.zap.zapdriver.ui.theme.grey_F0F0F5
import com.sollevan.zap.zapdriver.ui.theme.orange1
import com.sollevan.zap.zapdriver.ui.theme.orange_F4900C
import com.sollevan.zap.zapdriver.ui.theme.orange_F6CF9A
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation

/**
 * Draws nothing and only reserves a full-width block 50dp tall; Arrangement.Start has no effect
 * because the Row has no children.
 */
@Composable
fun IsLastItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
    ) {}
}

/**
 * Card for a shift whose capacity is full. The whole card is laid out first, its price figures are
 * faded and blurred, and a grey band with a centred label is stacked over the card's bottom;
 * tapping still invokes onClick.
 */
@Composable
fun ShiftItemCompletedCapacity(
    data: BroadcastResponsesItem,
    onClick: () -> Unit,
) {
    // Forcing Rtl makes Start the right edge, so in every SpaceBetween row the first child sits on
    // the right and the last on the left; each card in this file sets the same direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // These sizes are reused for unrelated parts: vertical is also the label-to-amount gap and
        // the blur radius of the overlay, and radius is also the clock icon size, so changing one
        // value moves several things at once.
        val vertical = 5.dp
        val horizontal = 16.dp
        val radius = 15.dp
        val height = 50.dp
        val item = data

        // Box stacks its children in order: the Column is drawn first, then the grey band and then
        // the label Box on top of it. contentAlignment BottomCenter pins both 50dp overlays to the
        // bottom edge. The Column is 50 + 50 + 12 = 112dp tall, so the overlays cover about 62dp
        // to 112dp, which is the lower part of the price row plus the bottom spacer. clip comes
        // before clickable, so the press ripple stays inside the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, RoundedCornerShape(radius))
                .border(
                    0.5.dp, grey_F0F0F5,
                    RoundedCornerShape(radius),
                )
                .clip(RoundedCornerShape(radius))
                .clickable {
                    onClick.invoke()
                },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only this Column decides the card's height, because the overlay Boxes are 50dp,
            // which is less than the Column's 112dp.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                // Header row with 16dp padding on each side: under Rtl the polygon name is on the
                // right and the clock with the time range is on the left.
                Row(
                    modifier = Modifier
                        .height(height)
                        .padding(horizontal = horizontal)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Calling toString on a null polygonName yields the text "null" here, while
                    // ShiftItemDefault shows an empty string for null.
                    Text(
                        text = item.polygonName.toString(),
                        color = cblack,
                        style = MaterialTheme.typography.titleMedium
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The clock icon is radius (15dp) square and tinted a pale grey, matching
                        // the greyed-out look of a full shift.
                        Image(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = "",
                            modifier = Modifier.size(radius),
                            colorFilter = ColorFilter.tint(grey_E1E1F0)
                        )
                        Spacer(modifier = Modifier.width(8.dp))

                        // Joins the cut to value, a dash and the cut from value, in that order. A
                        // null to or from becomes the four-letter "null", which makes
                        // substringTimeShift throw.
                        Text(
                            text =
                                substringTimeShift(item.to.toString()) +
                                        " - " +
                                        substringTimeShift(item.from.toString()),
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                // Price row with 10dp side padding rather than the header's 16dp: the guarantee
                // group sits on the right and the base price group on the left.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every label and amount in this row is drawn at half opacity and blurred by
                    // 2dp, so the figures keep their place in the layout but are hard to read
                    // under the capacity overlay.
                    Row(verticalAlignment = Alignment.Bottom) {
                        // The label string ends with a space, which adds to the 5dp spacer that
                        // follows it.
                        Text(
                            text = "گارانتی ",
                            color = grey_555555,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier
                                .alpha(0.5f)
                                .blur(2.dp)
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        Text(
                            text = if (Constants.isAllowToViewShift) {
                                // The !! is reached only when isAllowToViewShift is true, and then
                                // a null broadcastPrice or a null guarantee throws during
                                // composition. This card reads broadcastPrice nowhere else, so
                                // with the flag off it can show an item whose broadcastPrice is
                                // null.
                                item.broadcastPrice?.guarantee!!.separatePrice()
                            } else {
                                "0"
                            },
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier
                                .alpha(0.5f)
                                .blur(2.dp)
                        )
                    }

                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "درآمد پایه ",
                            color = grey_555555,
                            style = MaterialTheme.typography.labelSmall,
                            modifier = Modifier
                                .alpha(0.5f)
                                .blur(2.dp)
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    // Same rule as the guarantee amount: with the flag on, a null
                                    // broadcastPrice or basePrice throws, and with it off the
                                    // literal "0" is shown.
                                    item.broadcastPrice?.basePrice!!.separatePrice()
                                } else {
                                    "0"
                                },
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier
                                .alpha(0.5f)
                                .blur(2.dp)
                        )
                    }
                }
                // Closing 12dp spacer that lengthens the card; it lies entirely inside the area
                // the overlays cover.
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Grey band at 50% alpha with square top corners and bottom corners equal to the card
            // radius, so it reads as the card's bottom strip.
            Box(
                modifier = Modifier
                    .background(
                        color =
                            grey_B7B7B7.copy(
                                alpha = 0.5f
                            ), RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 0.dp,
                                bottomStart = radius,
                                bottomEnd = radius,
                            )
                        )
                    .height(height)
                    .fillMaxWidth()
                    .alpha(0.5f)
                    .blur(
                        radius = vertical
                    )
            )
            // Second overlay, with the same 50dp height and bottom position as the band, which
            // centres the capacity label over it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .padding(horizontal = horizontal),
                contentAlignment = Alignment.Center,
            ) {
                // Size, weight and the fonts family are set directly instead of through a
                // typography style, so this label does not follow theme typography changes.
                Text(
                    text = "تکمیل ظرفیت",
                    modifier = Modifier,
                    fontSize = 14.sp,
                    color = black_000000,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fonts
                )
            }
        }
    }
}

/**
 * Card for an open shift: blue border, a pale blue price row ending in an arrow, and a green bonus
 * row when multiplicationAmount is positive.
 */
@Composable
fun ShiftItemDefault(
    data: BroadcastResponsesItem,
    onClick: () -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val vertical = 5.dp
        val horizontal = 16.dp
        val radius = 15.dp
        val height = 50.dp
        val item = data

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    0.5.dp, blue_2F52E0,
                    RoundedCornerShape(radius),
                )
                .background(color = Color.White, RoundedCornerShape(radius))
                .clickable {
                    onClick.invoke()
                },

            ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .height(height)
                        .padding(horizontal = horizontal)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Wrapping the name in its own Row keeps it as the single first child of the
                    // SpaceBetween header, so it stays on the right under Rtl.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // A null polygonName shows as empty text here instead of the "null" that
                        // the other cards produce.
                        Text(
                            text =
                                if (item.polygonName != null) {
                                    item.polygonName!!
                                } else {
                                    ""
                                },
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                    // Unlike the full-capacity card, this clock icon is tinted orange1.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = "",
                            modifier = Modifier.size(radius),
                            colorFilter = ColorFilter.tint(orange1)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text =
                                substringTimeShift(item.to.toString()) +
                                        " - " +
                                        substringTimeShift(item.from.toString()),
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                // The pale blue background comes before padding in the chain, so the colour also
                // fills the 10dp side padding and spans the full card width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(blue_EBEEFC)
                        .height(height)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // In this card the groups align label and amount with CenterVertically, while
                    // the other cards use Bottom.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "گارانتی ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        // A null broadcastPrice or guarantee throws only while isAllowToViewShift
                        // is true; otherwise the text is "0".
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    (item.broadcastPrice?.guarantee!!.separatePrice())
                                } else {
                                    "0"
                                },
                            color = cblack,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "درآمد پایه ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        // Same flag rule for basePrice: it is dereferenced only when prices may be
                        // viewed.
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    item.broadcastPrice?.basePrice!!.separatePrice()
                                } else {
                                    "0"
                                },
                            color = cblack,
                            style = MaterialTheme.typography.labelLarge
                        )
                        // Under Rtl the arrow ends up at the row's left end, and radius (15dp) is
                        // reused as the gap before it.
                        Spacer(modifier = Modifier.width(radius))
                        Icon(
                            painter = painterResource(R.drawable.ic_shift_arrow),
                            contentDescription = "",
                            tint = blue_2F52E0
                        )
                    }
                }
                // Unlike the amounts above, this check runs whatever isAllowToViewShift is, so a
                // null broadcastPrice or multiplicationAmount throws here even while prices are
                // hidden. Only a strictly positive amount shows the bonus row; 0 or a negative
                // value skips it and leaves only the closing 12dp spacer.
                if (item.broadcastPrice!!.multiplicationAmount!! > 0) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Bonus row padding is 16dp at the start (the right under Rtl) and 30dp at the
                    // end, on top of the amount Row's own 26dp end padding.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = horizontal, end = 30.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Chart icon stacked above a small caption, both in green_00A82D,
                            // placed before the tags.
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_shift_chart),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp),
                                    tint = green_00A82D
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = "هرسفارش",
                                    color = green_00A82D,
                                    fontSize = 8.sp,
                                    fontFamily = fonts
                                )
                            }
                            // "a,b" gives tags a and b, and "a,b,c" still shows only a and b. A
                            // title without a comma shows only its first tag, and a null title
                            // throws at the !!.
                            val multiList =
                                item.broadcastPrice!!.multiplicationTitle!!.split(",")

                            Spacer(modifier = Modifier.width(8.dp))
                            // multiList[0] always exists because split returns at least one
                            // element; an empty title gives one empty tag.
                            ShiftItemTag(multiList[0])
                            if (multiList.size > 1) {
                                Spacer(
                                    modifier = Modifier
                                        .width(4.dp)
                                )
                                ShiftItemTag(multiList[1])
                            }
                        }
                        Row(
                            modifier =
                                Modifier
                                    .padding(end = 26.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            // With the flag on, " + " is appended to the formatted amount, so 500
                            // shows as separatePrice(500) followed by " + ". With the flag off the
                            // text is "0" with no suffix. The same field was already dereferenced
                            // with !! when this block was entered.
                            Text(
                                text =
                                    if (Constants.isAllowToViewShift) {
                                        item.broadcastPrice?.multiplicationAmount!!.separatePrice() +
                                                " + "
                                    } else {
                                        "0"
                                    },
                                color = green_43B770,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
                // Closing 12dp spacer, placed after the bonus row when the row is shown.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Card for a shift with limited capacity: orange border, a pill badge in the header, and an orange
 * price row and arrow; otherwise it has the same structure as ShiftItemDefault.
 */
@Composable
fun ShiftItemLimitedCapacity(
    data: BroadcastResponsesItem,
    onClick: () -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val vertical = 5.dp
        val horizontal = 16.dp
        val radius = 15.dp
        val height = 50.dp
        val item = data

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    0.5.dp, orange_F4900C,
                    RoundedCornerShape(radius),
                )
                .background(color = white, RoundedCornerShape(radius))
                .clickable {
                    onClick.invoke()
                },

            ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .height(height)
                        .padding(horizontal = horizontal)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null polygonName is shown as the text "null", as in the full-capacity
                    // card.
                    Text(
                        text = item.polygonName.toString(),
                        style = MaterialTheme.typography.titleMedium
                    )

                    // The badge is the middle child of the header, so SpaceBetween places it
                    // between the name and the time. Background comes before padding, so the 8dp
                    // by 2dp padding lies inside the pill. The 50dp corner radius is larger than
                    // half the badge height, so it is clamped and the ends are fully round. The
                    // explicit 12sp overrides the style's font size.
                    Text(
                        text = "ظرفیت محدود",
                        color = orange_F4900C,
                        fontSize = 12.sp,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier
                            .background(orange_F6CF9A, RoundedCornerShape(height))
                            .padding(8.dp, 2.dp),
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = "",
                            modifier = Modifier.size(radius),
                            colorFilter = ColorFilter.tint(orange_F4900C)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text =
                                substringTimeShift(item.to.toString()) +
                                        " - " +
                                        substringTimeShift(item.from.toString()),
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                // The orange row background comes before padding, so it covers the full width,
                // padding included.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(orange_F6CF9A)
                        .height(height)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "گارانتی ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        // No colour is passed, so this amount takes its colour from labelLarge or
                        // the surrounding content colour, unlike the cblack amounts in
                        // ShiftItemDefault and ShiftItemSelected.
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    item.broadcastPrice?.guarantee!!.separatePrice()
                                } else {
                                    "0"
                                },
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "درآمد پایه ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    // A null broadcastPrice or basePrice throws only while
                                    // isAllowToViewShift is true.
                                    item.broadcastPrice?.basePrice!!.separatePrice()
                                } else {
                                    "0"
                                },
                            style = MaterialTheme.typography.labelLarge
                        )
                        Spacer(modifier = Modifier.width(radius))
                        Icon(
                            painter = painterResource(R.drawable.ic_shift_arrow),
                            contentDescription = "",
                            tint = orange_F4900C
                        )
                    }
                }
                // Same gate as in ShiftItemDefault: it is evaluated even with prices hidden, so
                // broadcastPrice and multiplicationAmount must be non-null for this card to
                // compose.
                if (item.broadcastPrice!!.multiplicationAmount!! > 0) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Here the padding is 16dp on both sides, where ShiftItemDefault uses 30dp at
                    // the end.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = horizontal)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_shift_chart),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp),
                                    tint = green_00A82D
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = "هرسفارش",
                                    color = green_00A82D,
                                    fontSize = 8.sp,
                                    fontFamily = fonts
                                )
                            }
                            // Same rule as in ShiftItemDefault: only the first two parts are shown.
                            val multiList =
                                item.broadcastPrice!!.multiplicationTitle!!.split(",")

                            Spacer(modifier = Modifier.width(8.dp))
                            ShiftItemTag(multiList[0])
                            if (multiList.size > 1) {
                                Spacer(
                                    modifier = Modifier
                                        .width(4.dp)
                                )
                                ShiftItemTag(multiList[1])
                            }
                        }
                        Row(
                            modifier =
                                Modifier
                                    .padding(end = 26.dp),
                            verticalAlignment = Alignment.Bottom
                        ) {
                            Text(
                                text =
                                    if (Constants.isAllowToViewShift) {
                                        // The " + " suffix is added only when the flag is on;
                                        // otherwise the text is a bare "0".
                                        item.broadcastPrice?.multiplicationAmount!!.separatePrice() +
                                                " + "
                                    } else {
                                        "0"
                                    },
                                color = green_43B770,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Card for a shift already assigned to the driver: green border, green price row and arrow, and a
 * header badge whose text depends on isSelectedByHimSelf.
 */
@Composable
fun ShiftItemSelected(
    data: BroadcastResponsesItem,
    onClick: () -> Unit,
) {
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        val vertical = 5.dp
        val horizontal = 16.dp
        val radius = 15.dp
        val height = 50.dp
        val item = data

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    0.5.dp, green_43B770,
                    RoundedCornerShape(radius),
                )
                .background(color = Color.White, RoundedCornerShape(radius))
                .clickable {
                    onClick.invoke()
                },
            ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .height(height)
                        .padding(horizontal = horizontal)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = item.polygonName.toString(),
                        style = MaterialTheme.typography.titleMedium
                    )

                    // Comparing with == true makes both false and null pick the second label, so
                    // only an explicit true shows the first one.
                    Text(
                        text =
                            if (item.isSelectedByHimSelf == true) {
                                "انتخاب شده"
                            } else {
                                "توسط زَپ"
                            },
                        color = green_14AE5C,
                        fontSize = 12.sp,
                        fontFamily = fonts,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier
                            .background(green_AFF4C6, RoundedCornerShape(height))
                            .padding(8.dp, 2.dp),
                    )

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(R.drawable.ic_clock),
                            contentDescription = "",
                            modifier = Modifier.size(radius),
                            colorFilter = ColorFilter.tint(orange1)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text =
                                substringTimeShift(item.to.toString()) +
                                        " - " +
                                        substringTimeShift(item.from.toString()),
                            color = grey_555555,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }

                // The green background comes before padding, so it fills the row's full width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(green_DCFDE7)
                        .height(height)
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "گارانتی ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    // A null broadcastPrice or guarantee throws only when
                                    // isAllowToViewShift is true.
                                    item.broadcastPrice?.guarantee!!.separatePrice()
                                } else {
                                    "0"
                                },
                            color = cblack,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }

                    Row(verticalAlignment = Alignment.Bottom) {
                        Text(
                            text = "درآمد پایه ",
                            color = grey_606475,
                            style = MaterialTheme.typography.labelSmall
                        )
                        Spacer(modifier = Modifier.width(vertical))
                        Text(
                            text =
                                if (Constants.isAllowToViewShift) {
                                    item.broadcastPrice?.basePrice!!.separatePrice()
                                } else {
                                    "0"
                                },
                            color = cblack,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Spacer(modifier = Modifier.width(radius))
                        Icon(
                            painter = painterResource(R.drawable.ic_shift_arrow),
                            contentDescription = "",
                            tint = green_14AE5C
                        )
                    }
                }
                // This is evaluated regardless of the view flag, so a null broadcastPrice or
                // multiplicationAmount throws here; only values above 0 show the bonus row.
                if (item.broadcastPrice!!.multiplicationAmount!! > 0) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .padding(horizontal = horizontal)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_shift_chart),
                                    contentDescription = "",
                                    modifier = Modifier.size(24.dp),
                                    tint = green_00A82D
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                Text(
                                    text = "هرسفارش",
                                    color = green_00A82D,
                                    fontSize = 8.sp,
                                    fontFamily = fonts
                                )
                            }
                            // Only the first two parts of multiplicationTitle become tags.
                            val multiList =
                                item.broadcastPrice!!.multiplicationTitle!!.split(",")

                            Spacer(modifier = Modifier.width(8.dp))
                            ShiftItemTag(multiList[0])
                            if (multiList.size > 1) {
                                Spacer(
                                    modifier = Modifier
                                        .width(4.dp)
                                )
                                ShiftItemTag(multiList[1])
                            }
                        }
                        Row(modifier = Modifier.padding(end = 26.dp), verticalAlignment = Alignment.Bottom) {
                            Text(
                                text =
                                    if (Constants.isAllowToViewShift) {
                                        // The amount is followed by " + " when the flag is on, and
                                        // is "0" otherwise.
                                        item.broadcastPrice?.multiplicationAmount!!.separatePrice() +
                                                " + "
                                    } else {
                                        "0"
                                    },
                                color = green_43B770,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
                // Closing 12dp spacer, after the bonus row when it is present.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Pill-shaped outlined chip for one bonus title. The border is on the Row and the padding is on
 * the Text, so the 8dp by 2dp gap lies inside the outline. The 50dp radius is clamped to half the
 * chip height, which rounds the ends fully.
 */
@Composable
fun ShiftItemTag(title: String) {
    Row(
        modifier = Modifier
            .border(1.dp, green_00A82D, RoundedCornerShape(50.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is shown exactly as given, with no trimming, so a multiplicationTitle such as
        // "a, b" gives a second tag that starts with a space.
        Text(
            text = title,
            color = green_00A82D,
            style = MaterialTheme.typography.labelSmall,
            modifier = Modifier
                .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp)
        )
    }
}

/**
 * The function is composable only because it calls remember, so it can be used only during
 * composition, as every call site here does inside a Text argument. The Int receiver is turned
 * into its decimal string, wrapped in an AnnotatedString and passed to
 * ThousandSeparatorTransformation().filter.
 */
@Composable
fun Int.separatePrice(): String {
    // The formatted value is remembered per call site and recomputed when the amount changes
    val price = remember(this) {
        ThousandSeparatorTransformation().filter(
            AnnotatedString(
                this.toString()
            )
        )
    }
    // Two text reads unwrap the filter result into a plain String; any spans or offset mapping in
    // the result are dropped.
    return price.text.text
}

// Keeps the "HH:mm" part of a time string
fun substringTimeShift(time: String): String {
    // For "08:30:00" this returns "08:30". It takes the first five characters without checking the
    // format, so "8:30:00" gives "8:30:", and any input shorter than five characters throws
    // StringIndexOutOfBoundsException.
    return time.substring(0, 5)
}
