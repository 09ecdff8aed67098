/*
 * Shows the details of one dispatch report. A top bar with a close icon sits above one of three
 * bodies chosen from dispatchRequestResultStatus: a spinner, an error message with a retry button,
 * or the detail content. The content draws from the ReportDetailsModel in getReasonlistModelModel,
 * in sections: status badge and parcel code, store, customer with a map button, times, and income
 * when present. reportStatusLook maps a status id to the badge's colours and title, and
 * ReportDetailsRow drops any line whose value is null, so each section shows only what the server
 * sent.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.cblack
import com.sollevan.zap.zapdriver.ui.theme.green0
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.grey1
import com.sollevan.zap.zapdriver.ui.theme.grey2
import com.sollevan.zap.zapdriver.ui.theme.grey3
import com.sollevan.zap.zapdriver.ui.theme.grey5
import com.sollevan.zap.zapdriver.ui.theme.red0
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.ui.theme.yellow0
import com.sollevan.zap.zapdriver.ui.theme.yellow2
import com.sollevan.zap.zapdriver.utils.common.BoxContainer

/**
 * Details of one report item, read from getReasonlistModelModel. The request for uniqueId starts
 * when the screen enters composition, because the search screen navigates here without starting
 * it. Back and the close icon return to the report tab.
 */
@Composable
fun ReportDetailsScreen(viewModels: DispatchViewModel, navController: NavHostController, uniqueId: String) {

    // Keyed on uniqueId: recomposition with the same id does not request again, a new id cancels
    // and restarts the effect, and leaving and re-entering composition requests again.
    LaunchedEffect(uniqueId) {
        viewModels.getDispatchRequestResult(uniqueId)
    }

    // Both values are read during composition, so each update from the request redraws the screen.
    // status only picks the body, while the data shown comes from the second state.
    val status = viewModels.dispatchRequestResultStatus.value
    val dispatchDetail = viewModels.getReasonlistModelModel.value

    // Right-to-left layout applies to every row below, so in a title and value pair the title sits
    // on the right and the value toward the left edge.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        // Keep text size independent of the system font scale
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
        ) {
            // Under the Rtl provider the close icon comes first, on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .drawBehind(SearchScreenDividerDrawer)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .size(26.dp)
                        .clickable { navigateBackToReport(navController) }
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "جزئیات مرسوله",
                    style = MaterialTheme.typography.headlineMedium,
                    color = grey5
                )
            }

            // Loading takes priority, then a failed request with its retry button, then the data.
            if (status.isLoading) {
                LoadingircularProgress()
            } else if (status.internetError || status.socketError || status.primaryError != "") {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = if (status.internetError) "اتصال به اینترنت برقرار نیست" else status.primaryError,
                        color = grey3,
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Button(
                        modifier = Modifier.height(44.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = blue_2F52E0),
                        onClick = { retryDispatchRequest(viewModels, uniqueId) },
                        content = retryButtonContent
                    )
                }
            } else {
                // Reached only when loading has ended and no error flag is set.
                ReportDetailsContent(dispatchDetail)
            }
        }
    }

    // Back goes to the report tab, as the close icon does.
    BackHandler {
        // While this handler is composed, it takes the system back press from the default
        // handling.
        navigateBackToReport(navController)
    }
}

/** A report status's text colour, background colour and title, as the cards of the report list show them. */
@Composable
internal fun reportStatusLook(statusId: Int?): Triple<Color, Color, String> = when (statusId) {
    // For example, statusId 25 gives red1 text on red0 with the delay string, and 20 and 30 give
    // the green and grey pairs. Null or any other id falls to the yellow return-goods look. The
    // function is composable because stringResource reads the current resources.
    20 -> Triple(green2, green0, stringResource(id = R.string.ontime))
    25 -> Triple(red1, red0, stringResource(id = R.string.delay))
    30 -> Triple(grey1, grey0, stringResource(id = R.string.abort))
    else -> Triple(yellow2, yellow0, stringResource(id = R.string.return_goods))
}

@Composable
private fun ReportDetailsContent(dispatchDetail: ReportDetailsModel) {
    val (color, bgColor, title) = reportStatusLook(dispatchDetail.deliveryShipmentDestinationPointStatusId)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null vendorParcelCode leaves just the label followed by a space.
            Text(
                text = stringResource(R.string.code_goods) + " ${dispatchDetail.vendorParcelCode ?: ""}",
                color = cblack,
                style = MaterialTheme.typography.headlineMedium
            )
            BoxContainer(title, bgColor, color, 0)
        }
        // The subtitle and its spacer appear only when courierRequestTypeTitle is present.
        dispatchDetail.courierRequestTypeTitle?.let {
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = it, color = grey2, style = MaterialTheme.typography.labelMedium)
        }

        ReportDetailsSection("فروشگاه")
        ReportDetailsRow("نام فروشگاه", dispatchDetail.storeTitle)
        ReportDetailsRow("آدرس فروشگاه", dispatchDetail.storeAddress)

        ReportDetailsSection("مشتری")
        ReportDetailsRow("آدرس مشتری", dispatchDetail.clientAddress)
        Spacer(modifier = Modifier.height(8.dp))
        // The map button always shows, even when clientAddress is null and its row is left out,
        // and it passes the whole detail model to openDispatchLocationOnMap.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = white),
            border = BorderStroke(1.dp, blue_2F52E0),
            onClick = { openDispatchLocationOnMap(dispatchDetail) }
        ) {
            Text(
                text = "مسیریابی به مشتری",
                color = blue_2F52E0,
                style = MaterialTheme.typography.labelMedium
            )
        }

        // Only the times the server sent are listed, in the order a request goes through them.
        ReportDetailsSection("زمان ها")
        ReportDetailsRow("ثبت درخواست", dispatchDetail.createDatePersianStr)
        ReportDetailsRow("تخصیص به زپر", dispatchDetail.assignedTimePersianStr)
        ReportDetailsRow("زمان تخمینی جمع آوری", dispatchDetail.pickUpEstimatedTimePersianStr)
        ReportDetailsRow("جمع آوری", dispatchDetail.pickUpActualTimePersianStr)
        ReportDetailsRow("زمان تخمینی تحویل", dispatchDetail.deliveryEstimatedTimePersianStr)
        ReportDetailsRow("تحویل", dispatchDetail.deliveryActualTimePersianStr)
        ReportDetailsRow("درخواست عدم جمع آوری", dispatchDetail.notPickUpRequestTimePersianStr)
        ReportDetailsRow("لغو", dispatchDetail.cancelTimePersianStr)
        ReportDetailsRow("درخواست مرجوعی", dispatchDetail.returnRequestTimePersianStr)
        ReportDetailsRow("تایید مرجوعی", dispatchDetail.returnConfirmationTimePersianStr)

        // The income section, header included, appears only when priceOrder is present; the header
        // shows even if every income field is null.
        dispatchDetail.priceOrder?.let { priceOrder ->
            ReportDetailsSection("درآمد")
            ReportDetailsRow("کد سفارش", priceOrder.orderCode)
            ReportDetailsRow("نام مشتری", priceOrder.orderClientName)
            // A unit is appended only to a present number: a basePrice of 12000 shows as 12000
            // followed by the toman word, and a null leaves the row out through ReportDetailsRow.
            ReportDetailsRow("پایه", priceOrder.basePrice?.let { "$it تومان" })
            ReportDetailsRow("مسافت", priceOrder.distanceMeter?.let { "$it متر" })
            ReportDetailsRow("درآمد مسافت", priceOrder.distanceIncome?.let { "$it تومان" })
            // One row per income parameter, in list order. A null list adds none, and a parameter
            // with a null title still shows its amount with an empty label.
            priceOrder.parametersIncome?.forEach { parameter ->
                ReportDetailsRow(parameter.parameterTypeTitle ?: "", parameter.parameterIncome?.let { "$it تومان" })
            }
            // The total comes after the parameter rows.
            ReportDetailsRow("درآمد کل", priceOrder.totalOrderIncome?.let { "$it تومان" })
        }
    }
}

@Composable
private fun ReportDetailsSection(title: String) {
    // 16.dp above the divider and 12.dp below it separate each section from the one before.
    Spacer(modifier = Modifier.height(16.dp))
    Divider(color = grey0, thickness = 1.dp)
    Spacer(modifier = Modifier.height(12.dp))
    Text(text = title, color = cblack, style = MaterialTheme.typography.headlineSmall)
}

/**
 * One title and value line; a null value leaves the line out.
 */
@Composable
private fun ReportDetailsRow(title: String, value: String?) {
    // Returning before the Row emits nothing, so no gap is left for the missing line.
    if (value == null) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The title takes only its own width. The value gets the rest through weight(1f), wraps
        // within it and aligns to the end, and Alignment.Top keeps the title level with the
        // value's first line.
        Text(text = title, color = grey2, style = MaterialTheme.typography.labelMedium)
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = value,
            color = grey3,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.End,
            modifier = Modifier.weight(1f)
        )
    }
}
