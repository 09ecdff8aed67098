/*
 * Renders the body of one dispatch request's report card. The top row holds the vendor parcel
 * code, a status badge and the delivery deadline. The bottom row holds a home icon and the client
 * address. Because it is a ColumnScope extension, it can only be called inside a Column, and it
 * places its own padded, full-width Column there. title, bgColor and color are passed unchanged to
 * BoxContainer to style the badge.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.domain.model.DispatchRequest
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.fonts
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.BoxContainer

@Composable
fun ColumnScope.ReportCardContent(
    request: DispatchRequest,
    title: String,
    bgColor: Color,
    color: Color
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 8.dp,
                vertical = 14.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // SpaceBetween puts the code text at the start, the deadline at the end and the badge in
        // the free space between them.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Text(
                text = stringResource(R.string.code_goods) + " ${request.vendorParcelCode}",
                color = grey5,
                style = MaterialTheme.typography.labelMedium
            )

            BoxContainer(
                title,
                bgColor,
                color,
                0
            )

            // Precondition: deliveryDeadLineTimePersian must be non-null, or the !! throws. The
            // formatted value is split on spaces: piece 0 is used as the date and piece 1 as the
            // time. The formatted string therefore needs at least one space, or index 1 is out of
            // bounds.
            val date =
                StringUtils.retrieveDateTime(request.deliveryDeadLineTimePersian!!).split(" ")[0]
            val time =
                StringUtils.retrieveDateTime(request.deliveryDeadLineTimePersian!!).split(" ")[1]
            // Ltr direction keeps the "date - time" order reading left to right even in a
            // right-to-left layout, and End alignment pushes the text to the row's far edge.
            Text(
                text = "$date - $time",
                color = grey2,
                style = TextStyle(
                    fontFamily = fonts,
                    fontWeight = FontWeight.W500,
                    fontSize = 14.sp,
                    textDirection = TextDirection.Ltr
                ),
                textAlign = TextAlign.End
            )
        }
        Spacer(modifier = Modifier.height(6.dp))

        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(painter = painterResource(id = R.drawable.ic_home), "", tint = grey1)
            Spacer(modifier = Modifier.width(4.dp))
            // When clientAddress is null, the row still shows the icon and the spacer, but no
            // text.
            request.clientAddress?.let {
                Text(
                    text = it,
                    color = grey2,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        }
    }
}
