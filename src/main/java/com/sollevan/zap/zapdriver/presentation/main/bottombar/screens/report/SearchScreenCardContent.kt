/*
 * Draws a full-width white strip holding a rounded search bar with three parts: a leading search
 * icon or pulsing dots, a single-line numeric field, and a close icon. The leading slot shows dots
 * while either the vendor-code dispatch search or the report request is loading, and shows a
 * tappable search icon otherwise. Field edits, the icon tap, the Go key, the hint and the close
 * icon each come from a factory that is handed the shared `text` state and the view models they
 * act on. `isSearching` is passed only to the Go-key handler. The function extends ColumnScope, so
 * it must be called inside a Column.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.presentation.splash.DotsPulsing
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.fonts

/**
 * Search card for the report screen. The field, the icon tap and the keyboard Go key all read and
 * write the caller's `text` state. `name` picks the empty-field hint and also decides which
 * search a tap or the Go key makes.
 */
@Composable
fun ColumnScope.SearchScreenCardContent(
    configuration: Configuration,
    searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    reportViewModel: ReportViewModel,
    text: MutableState<TextFieldValue>,
    name: String,
    isSearching: MutableState<Boolean>,
    createShipmentViewModel: CreateShipmentViewModel
) {

    // The outer box spans the whole screen width so the white background runs edge to edge, and it
    // centers the narrower bar inside.
    Box(
        modifier = Modifier
            .width(configuration.screenWidthDp.dp)
            .padding(top = 5.dp)
            .background(white),
        contentAlignment = Alignment.Center,
    ) {

        // The bar is 32dp narrower than the screen, which leaves a 16dp margin on each side once
        // it is centered. For example, a 360dp screen gives a 328dp bar. The background and the
        // border use the same 8dp corner radius so the fill stays inside the outline. The padding
        // comes after the border, so it insets the content 16dp inside the outline.
        Box(
            modifier = Modifier
                .background(color = grey0, shape = RoundedCornerShape(8.dp))
                .width((configuration.screenWidthDp - 32).dp)
                .border(
                    width = 1.dp,
                    shape = RoundedCornerShape(8.dp),
                    color = blue_2F52E0,
                )
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.CenterStart,
        ) {


            // The 50dp row height matches the field's required height, so the field neither grows
            // nor shrinks the bar.
            Row(
                modifier = Modifier
                    .height(50.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {


                // observeAsState subscribes to the LiveData, so this slot recomposes whenever the
                // dispatch search status changes.
                val statusIsLoading = searchByVendorCodeViewModel.dispatchRequestSearchStatus.observeAsState()
                val reportIsLoading = reportViewModel.reportStatus
                // The dispatch status is checked first, and if both requests are loading only one
                // dots indicator shows. The `!!` requires both statuses to already hold a value
                // when this first composes.
                if (statusIsLoading.value!!.isLoading) {
                    DotsPulsing(color = blue_2F52E0, 1f)
                } else if (reportIsLoading.value!!.isLoading) {
                    DotsPulsing(color = blue_2F52E0, 1f)
                } else {
                    // The icon only exists while neither request is loading, so a tap cannot start
                    // a search during one. The Go key has no such guard.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_search),
                        contentDescription = "",
                        modifier = Modifier
                            .width(35.dp)
                            .height(35.dp)
                            .clickable(
                                onClick = SearchButtonAction(
                                    text = text,
                                    name = name,
                                    searchByVendorCodeViewModel = searchByVendorCodeViewModel,
                                    reportViewModel = reportViewModel,
                                ),
                            ),
                        tint = grey5,
                    )
                }

                // The field asks for a numeric keyboard with a Go action. It right-aligns its text
                // but forces left-to-right direction, so digits keep their order even under a
                // right-to-left layout. The 15dp top padding inside the required 50dp height
                // pushes the text down to line up within the row. The width is a fixed 260dp,
                // whatever the screen size.
                BasicTextField(
                    value = text.value,
                    onValueChange = UpdateSearchText(text),
                    modifier = Modifier
                        .requiredHeight(
                            height = 50.dp,
                        )
                        .padding(
                            top = 15.dp,
                            end = 10.dp
                        )
                        .width(width = 260.dp),
                    textStyle =
                    LocalTextStyle.current.copy(
                        color = grey3,
                        fontSize = 14.sp,
                        fontFamily = fonts,
                        textAlign = TextAlign.End,
                        textDirection = TextDirection.Ltr
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Go
                    ),
                    keyboardActions = KeyboardActions(
                        onGo = SearchKeyboardAction(
                            text = text,
                            name = name,
                            searchByVendorCodeViewModel = searchByVendorCodeViewModel,
                            isSearching = isSearching,
                            reportViewModel = reportViewModel,
                        )
                    ),
                    singleLine = true,
                    cursorBrush = SolidColor(value = blue_2F52E0),
                    decorationBox = { innerTextField ->
                        // Shows the hint for this name while nothing has been typed
                        SearchFieldDecoration(text = text, name = name)(innerTextField)
                    },
                )



                // This 8dp gap keeps the close icon from touching the end of the field.
                Spacer(modifier = Modifier.width(8.dp))

                // Resets the three search statuses and empties the field.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .width((configuration.screenWidthDp - 10).dp)
                        .height(30.dp)
                        .clickable(
                            onClick = ClearSearchState(
                                searchByVendorCodeViewModel = searchByVendorCodeViewModel,
                                createShipmentViewModel = createShipmentViewModel,
                                reportViewModel = reportViewModel,
                                text = text,
                            )
                        ),
                    tint = grey2,
                )

            }
        }
    }
}
