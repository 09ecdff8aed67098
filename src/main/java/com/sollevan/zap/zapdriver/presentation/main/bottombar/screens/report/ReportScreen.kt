/*
 * Compose UI for a delivery report over a date range, held in the shared Constants.startDateDay
 * and Constants.endDateDay values. ReportScreen fetches once when it enters composition, then
 * renders from ReportViewModel's reportStatus and reportResponse: a search bar, the date selector,
 * a summary card and a list of dispatch cards. SelectDate rewrites the shared range and the global
 * dateString label before each refetch through getReportFleet. The custom range is picked in a
 * bottom sheet (ButtonSheetShowCalendar), and the global isBottomSheetVisible flag dims and blurs
 * the screen while the sheet is open. The screen needs both Constants dates to be set and
 * reportResponse to hold a model before it composes, because it dereferences them with !!.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.ui.theme.blue0
import com.sollevan.zap.zapdriver.ui.theme.blue1
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.blue_DCE1F7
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
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.DateRangePicker
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.valentinilk.shimmer.shimmer
import java.util.Calendar

/**
 * Used by Report4Items both as the size of the square tile and as the width of the count text, so
 * the count spans the full 73dp tile.
 */
private val reportBoxSize = 73.dp
/**
 * A single PersianCalendar held at file level; the picker's year bound below builds its own new
 * PersianCalendar instead of reading this one.
 */
val calendar = PersianCalendar()

/**
 * Bottom-sheet content that hosts the date range picker in a white panel with 15dp rounded top
 * corners.
 */
@Composable
fun ButtonSheetShowCalendar(route: String) {
    // The background is drawn with the shape, and the clip repeats that shape so the picker's own
    // drawing is also cut at the rounded top corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(white, RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp))
            .clip(RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)),
        contentAlignment = Alignment.Center
    ) {
        // yearRange is inclusive, 1399 through this Persian year (the picker opens on this month). The initial
        // range comes from SomeUtils.start and end. The close button hides the sheet, and the
        // route tells the picker which screen's range it sets.
        DateRangePicker(
            initialDates = Pair(SomeUtils.start, SomeUtils.end),
            yearRange = 1399..PersianCalendar().persianYear,
            onCloseClick = HideBottomSheet,
            route = route
        )
    }
}

/**
 * Fills the space it is given and centres a 32dp spinner; inside the vertically scrolling column
 * of ReportScreen the height is unbounded, so there the column wraps the spinner's height instead
 * of filling the screen.
 */
@Composable
fun LoadingircularProgress(color:Color = Color.LightGray) {
    Column(
        modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
            // progressSemantics adds indeterminate-progress semantics so accessibility services
            // announce the spinner as progress.
            CircularProgressIndicator(modifier = Modifier.progressSemantics().size(32.dp), color = color, strokeWidth = 5.dp )
    }
}

/**
 * Summary card: a background image 250 to 265dp tall, overlaid with a header that shows the total
 * count and a row of four status tiles for the same ReportModel.
 */
@Composable
fun RePortOrangeBox(model: ReportModel) {

    Box(modifier = Modifier) {
        Column(modifier = Modifier) {
            // A Box stacks its children in order, so the background image is drawn first and the
            // header column and tile row are drawn on top of it.
            Box(modifier = Modifier) {
                Image(
                    painter = painterResource(id = R.drawable.ic_reporter_card_background),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(250.dp, 265.dp)
                )
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp, top = 28.dp, end = 8.dp)
                ) {
                    // ConstraintLayout lets the illustration overlap the blue card: both are
                    // linked to the parent's top and start, and imageBox comes later so it draws
                    // above the card, with its 140dp image taller than this 90dp layout.
                    ConstraintLayout(
                        modifier = Modifier
                            .height(90.dp)
                            .fillMaxWidth()
                    ) {
                        val (cardBox, imageBox) = createRefs()
                        Box(
                            modifier = Modifier
                                .height(80.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .background(blue_DCE1F7)
                                .constrainAs(cardBox) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                }
                        ) {
                            // The 100dp start inset keeps the text clear of the illustration,
                            // which starts at 20dp and is 90dp wide (20 + 90 = 110), so the
                            // illustration overlaps the first 10dp of the inset area; under the
                            // RTL direction ReportScreen provides, start is the right side.
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .padding(start = (100).dp), verticalAlignment = Alignment.CenterVertically){
                                Image(
                                    painter = painterResource(id = R.drawable.arrow_report),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .width(80.dp)
                                        .height(30.dp)
                                )
                                Column {
                                    // A null totalCount shows an empty pill on a blue0 background
                                    // rather than "0", unlike the four tiles below, which fall
                                    // back to "0".
                                    Text(
                                        text = model.totalCount?.toString() ?: "",
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(50.dp))
                                            .background(if (model.totalCount != null) white else blue0)
                                            .padding(horizontal = 8.dp, vertical = 2.dp),
                                        color = blue1,
                                        style = MaterialTheme.typography.headlineLarge
                                    )
                                    Spacer(modifier = Modifier.height(4.dp))
                                    Text(
                                        text = stringResource(id = R.string.count_yours_goods),
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(50.dp))
                                            .background(white)
                                            .padding(5.dp),
                                        color = cblack,
                                        style = MaterialTheme.typography.labelMedium
                                    )
                                }
                            }
                        }
                        Box(
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .constrainAs(imageBox) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                }
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.shopping_concepts_8),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(90.dp)
                                    .height(140.dp)
                                    .align(Alignment.TopStart)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(4.dp))
                // The 140dp top padding (120 + 20) puts the tiles below the header block, which
                // ends at 28dp + 90dp = 118dp from the top of the image.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = (120 + 20).dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tiles come in a fixed order (on time, delayed, returned, canceled), each
                    // with a white tile, its own count colour and icon; a null count shows as "0".
                    Report4Items(
                        model.countOfOnTimeDelivery?.toString() ?: "0",
                        stringResource(id = R.string.ontime),
                        green2,
                        white,
                        R.drawable.ic_check_green
                    )
                    Report4Items(
                        model.countOfDelayedDelivery?.toString() ?: "0",
                        stringResource(id = R.string.delay),
                        red1, white,
                        R.drawable.ic_time_red
                    )
                    Report4Items(
                        model.countOfReturnedDelivery?.toString() ?: "0",
                        stringResource(id = R.string.return_goods),
                        yellow2, white,
                        R.drawable.ic_return
                    )
                    Report4Items(
                        model.countOfCanceledRequest?.toString() ?: "0",
                        stringResource(id = R.string.abort),
                        grey2, white,
                        R.drawable.ic_close_grey
                    )
                }
            }
        }
    }
}

/**
 * A 104dp-tall column: a 73dp square tile in backColor with the icon at the top and the count in
 * color below it, and the title in white under the tile; icon is a drawable resource id.
 */
@Composable
fun Report4Items(count: String, title: String, color: Color, backColor: Color, icon: Int) {
    Column(
        modifier = Modifier
            .height(104.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .size(reportBoxSize)
                .background(backColor, RoundedCornerShape(8.dp)),
            horizontalAlignment = Alignment.End
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // The 8dp start padding sits inside the 40dp width, so the icon is drawn in the
                // remaining 32dp.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .width(40.dp)
                        .padding(start = 8.dp)
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // TextAlign.Left is absolute, so the count sits on the left edge of the tile even
                // under the RTL direction set by ReportScreen, where Start would mean the right
                // edge.
                Text(
                    text = count,
                    color = color,
                    textAlign = TextAlign.Left,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier
                        .width(reportBoxSize)
                        .padding(end = 8.dp, bottom = 0.dp)
                )
            }
        }
        // The title is white because it is drawn on the card's background image, outside the white
        // tile.
        Text(
            text = title,
            color = white,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * viewModel defaults to a Hilt-provided instance; viewModels is passed only to the dispatch cards'
 * click handler, and navController to the search bar, the cards and the back handler.
 */
@Composable
fun ReportScreen(viewModel: ReportViewModel = hiltViewModel(), navController: NavHostController, viewModels: DispatchViewModel) {

    // Keyed on Unit, so the fetch runs once when the screen enters composition and not on
    // recomposition; the !! throws if either shared date is still null. The label is reset to
    // today's name only when the stored start equals today's start; otherwise dateString keeps the
    // label from the earlier selection.
    LaunchedEffect(Unit) {
        getReportFleet(Constants.startDateDay!!,
            Constants.endDateDay!!,viewModel)
        if (Constants.startDateDay == DateUtil.getCurrentDateStartDay()) {
            dateString.value = DateUtil.getCurrentDateName()
        }
    }

    // This screen only ever writes false to the global isInternetOk flag, and it does so on every
    // recomposition while isNetworkError is set.
    if (viewModel.reportStatus.value.isNetworkError){
        isInternetOk.value = false
    }
    // The match is case-sensitive and anywhere in the text, so any error containing "609" gets the
    // fixed message, while any other non-empty error is shown as it stands. Clearing error right
    // after showing it keeps the next recomposition from showing the same toast again.
    if (viewModel.reportStatus.value.error.contains("609", false)){
        SweetToastUtil.SweetError(
            "زپر محترم لطفا ابتدا شیفت کاری مورد نظر خود را انتخاب کنید",
            1, PaddingValues(top = 16.dp, bottom = 60.dp), Alignment.BottomCenter)
        viewModel.reportStatus.value.error = ""
    }else if (viewModel.reportStatus.value.error != "") {
        SweetToastUtil.SweetError(viewModel.reportStatus.value.error,
            1, PaddingValues(top = 16.dp, bottom = 58.dp), Alignment.BottomCenter)
        viewModel.reportStatus.value.error = ""
    }

    // The screen width in dp sizes the top bar, its bottom line and the search field.
    val configuration = LocalConfiguration.current
    // Read without a null check, and the code below dereferences it with !!, so reportResponse
    // must already hold a model on the first composition.
    var reportModel = viewModel.reportResponse.value
    // Everything inside is laid out right to left, so start and end modifiers, SpaceBetween and
    // the tile row all mirror.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        // Keep text size independent of the system font scale
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {

        // All three modifiers read isBottomSheetVisible, so opening the sheet recomposes the body
        // with a black background at half alpha and a 10dp blur, and closing it restores white,
        // alpha 1 and no blur.
        Column(
            modifier = Modifier
                .background(color = if (isBottomSheetVisible.value) cblack else white)
                .alpha(if (isBottomSheetVisible.value) 0.5f else 1f)
                .blur(if (isBottomSheetVisible.value) 10.dp else 0.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // A 50dp top bar with a 2px grey line drawn at its bottom edge across the full screen
            // width; the strokeWidth is in pixels, not dp.
            Box(modifier = Modifier
                .width(configuration.screenWidthDp.dp)
                .height(50.dp)
                .drawBehind {
                    drawLine(
                        color = grey0,
                        start = Offset(0f, size.height),
                        end = Offset(configuration.screenWidthDp.dp.toPx(), size.height),
                        strokeWidth = 2f
                    )
                }
                .background(white),
                contentAlignment = Alignment.Center) {
                // The width of screenWidthDp - 32 leaves a 16dp margin on each side; for example,
                // on a 360dp screen the field is 328dp wide. The click handler is whatever
                // ReportSearchNavigation(navController) returns.
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(grey0)
                    .width((configuration.screenWidthDp - 32).dp)
                    .padding(horizontal = 16.dp)
                    .height(40.dp)
                    .clickable(onClick = ReportSearchNavigation(navController)),
                    contentAlignment = Alignment.CenterStart){
                    Row(modifier = Modifier.height(50.dp), verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_search),
                            contentDescription = "",
                            modifier = Modifier.size(35.dp),
                            tint = grey5
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = stringResource(id = R.string.search_code_goods),
                            color = grey2, style = MaterialTheme.typography.labelMedium)
                    }
                }
            }
            // Everything below the top bar, including the date selector, summary card and list,
            // scrolls as one column on a grey0 background.
            Column(modifier = Modifier.background(grey0).verticalScroll(rememberScrollState())) {
                Column(modifier = Modifier
                    .background(white)
                    .padding(8.dp)) {
                    SelectDate(viewModel)
                    Spacer(modifier = Modifier.height(8.dp))
                    // The summary card is always composed from the current model, even while a
                    // fetch is loading.
                    RePortOrangeBox(reportModel!!)
                }

                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .padding(horizontal = 24.dp)
                        .background(grey0),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "لیست کل مرسولات",
                        color = cblack,
                        style = MaterialTheme.typography.labelMedium
                    )
                    // Shows the size of dispatchRequests followed by the unit word; for example,
                    // 12 requests give "12" plus the word, and a null list gives " 0" plus the
                    // word.
                    Text(
                        text = if (reportModel!!.dispatchRequests != null)
                            "${reportModel!!.dispatchRequests!!.size} مرسوله"
                        else
                            " 0 مرسوله",
                        color = grey2,
                        style = MaterialTheme.typography.labelMedium
                    )
                }

                // Loading takes priority: while isLoading is set only the spinner shows. When
                // loading is done and the list is null or empty, nothing is drawn under the header
                // row.
                if (viewModel.reportStatus.value.isLoading){
                    LoadingircularProgress()
                }
                else if (reportModel!!.dispatchRequests?.isNotEmpty() == true) {
                    // The 80dp bottom padding leaves space after the last card.
                    Column(modifier = Modifier.padding(start = 10.dp, end = 10.dp, bottom = 80.dp)
                    ) {
                        reportModel!!.dispatchRequests?.forEach{ dispatch ->

                            val color = when(dispatch.shipmentDestinationPointStatusId){
                                20 -> green2
                                30 -> grey1
                                25 -> red1
                                else -> yellow2
                            }
                            val borderColor = when(dispatch.shipmentDestinationPointStatusId){
                                20 -> green0
                                30 -> grey0
                                25 -> red0
                                else -> yellow0
                            }
                            val text = when(dispatch.shipmentDestinationPointStatusId){
                                20 -> stringResource(id = R.string.ontime)
                                25 -> stringResource(id = R.string.delay)
                                30 -> stringResource(id = R.string.abort)
                                else -> stringResource(id = R.string.return_goods)
                            }

                            // Card for a single dispatch request
                            Card(
                                // The fetch is started before navigating to the details.
                                modifier = Modifier.clickable(
                                    onClick = ReportOpenDetailsAction(viewModels, dispatch, navController)
                                ),
                                shape = RoundedCornerShape(8.dp),
                                colors = CardDefaults.cardColors(
                                    containerColor = white
                                ),
                                elevation = CardDefaults.cardElevation(
                                    defaultElevation = 5.dp
                                )
                            ) {
                                // borderColor is passed as the card content's bgColor, and color
                                // as its accent, so each status gets a matching colour pair.
                                ReportCardContent(
                                    request = dispatch,
                                    title = text,
                                    bgColor = borderColor,
                                    color = color
                                )
                            }
                            Spacer(modifier = Modifier.height(6.dp))
                        }
                    }
                }
            }
        }
    }

    // Back no longer pops this screen; it navigates to the goods route, and launchSingleTop reuses
    // that destination if it is already on top of the stack instead of adding a duplicate.
    BackHandler {
        navController.navigate(BottomBarScreen.GoodsScreen.route) {
            launchSingleTop = true
        }
    }

}

/**
 * A today button, a yesterday button and a field that opens the range picker. Each button writes
 * the label and both shared dates before calling getReportFleet, which reads the dates it is
 * passed, so the assignments must come first.
 */
@Composable
fun SelectDate(reportViewModel: ReportViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Button(
            modifier = Modifier
                .height(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(blue_2F52E0, RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.buttonColors(
                containerColor = blue_2F52E0
            ),
            onClick = {
                dateString.value = DateUtil.getCurrentDateName()
                Constants.startDateDay = DateUtil.getCurrentDateStartDay()
                Constants.endDateDay = DateUtil.getCurrentDateEndDay()

                getReportFleet(Constants.startDateDay!!,
                    Constants.endDateDay!!,reportViewModel)
            },
            content = todayButtonContent
        )
        Spacer(modifier = Modifier.width(8.dp))
        Button(
            modifier = Modifier
                .height(44.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, blue_2F52E0), RoundedCornerShape(8.dp)),
            colors = ButtonDefaults.buttonColors(
                containerColor = white
            ),
            onClick = {
                val previousDate = Calendar.getInstance()
                previousDate.add(Calendar.DATE,-1)
                dateString.value = DateUtil.getDateMonthName(previousDate)
                Constants.startDateDay = DateUtil.previousDateStart()
                Constants.endDateDay = DateUtil.previousDateEnd()

                getReportFleet(Constants.startDateDay!!,
                    Constants.endDateDay!!,reportViewModel)
            },
            content = yesterdayButtonContent
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Tapping the field uses ShowBottomSheetAction as its click handler, and the field shows
        // dateString, which the two buttons, the picker sheet's route and ReportScreen's first
        // fetch all update.
        Row(verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(onClick = ShowBottomSheetAction)
                .background(white)
                .clip(RoundedCornerShape(8.dp))
                .border(BorderStroke(1.dp, grey2), RoundedCornerShape(8.dp))) {
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = blue_2F52E0
            )
            Spacer(modifier = Modifier.width(8.dp))
            Divider(
                modifier = Modifier
                    .width(1.dp)
                    .height(24.dp)
                    .background(grey2)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = dateString.value,
                color = grey3,
                style = MaterialTheme.typography.labelMedium
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Forwards the range to getFleetPerformanceReview; ReportScreen then renders from the view model's
 * reportStatus and reportResponse state.
 */
fun getReportFleet(startDate:Long,endDate:Long, reportViewModel: ReportViewModel) {
    reportViewModel.getFleetPerformanceReview(startDate,endDate)
}

/**
 * Placeholder that shows a static report image tinted grey2, with the shimmer library's animated
 * highlight over it; requiredWidth forces the full screen width even when the parent offers less.
 */
@Composable
fun showShimmer(modifier: Modifier = Modifier.fillMaxSize(),configuration: Configuration) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painterResource(id = R.drawable.report_shimmer),
            contentDescription = "",
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .requiredWidth(configuration.screenWidthDp.dp)
                .shimmer(),
            colorFilter = ColorFilter.tint(grey2)
        )
    }
}
