/*
 * Hosts the main scaffold. It shows one-time error and success toasts driven by shared flags and
 * view-model result objects, chooses which bottom sheets and which bottom bar to show for the
 * current route, and offers a map button that opens a route through the active tab's client
 * locations. Each one-shot signal follows the same pattern: it is read during composition, acted
 * on, then reset in place so later compositions skip it. The navigation controller created here is
 * used by the bottom bar, the cash-out sheet, the pickup result handling and the Navigation graph,
 * so all of them act on the same back stack.
 */
package com.sollevan.zap.zapdriver.presentation.main.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.currentTab
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShift
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShiftDialog
import com.sollevan.zap.zapdriver.presentation.activity.isInternetOk
import com.sollevan.zap.zapdriver.presentation.activity.isUnConfirmList
import com.sollevan.zap.zapdriver.presentation.activity.tokenValue
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.isShowCaptcherButtonSheet
import com.sollevan.zap.zapdriver.presentation.common.navigation.Navigation
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.bottom_bar.BottomBarNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.isrefresh
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.isFirstPickup
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.parcelReferenceCodes
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.payableCost
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.pickupListsSelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.ShiftStatusBottomSheet
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.ShiftStatusBottomSheetDuplicate
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.ShiftSelectionFilterBottomSheet
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.showConfirmBottomSheet
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ButtonSheetShowCalendar
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel
import com.sollevan.zap.zapdriver.presentation.splash.ButtonSheetInternet
import com.sollevan.zap.zapdriver.utils.bottomsheet.CashOutConfirmBottomSheetNew
import com.sollevan.zap.zapdriver.utils.common.openMapNavigation
import com.sollevan.zap.zapdriver.utils.common.showToastButtonPower
import com.sollevan.zap.zapdriver.utils.common.isGPSEnableStatus
import com.sollevan.zap.zapdriver.utils.common.isPointInsidePolygonStatus
import com.sollevan.zap.zapdriver.utils.common.isMyServiceRunningStatus
import com.sollevan.zap.zapdriver.utils.common.sourceValue
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.sollevan.zap.zapdriver.utils.screen_captcher.ShareBottomSheet
import com.sollevan.zap.zapdriver.utils.visual_transformation.ThousandSeparatorTransformation

/**
 * Top-level and process-wide. It is overwritten during every MainScreen composition that has a
 * non-null destination, so it holds the last known destination even when the back stack briefly
 * reports none.
 */
var currentDestinationBack: NavDestination? = null

@ExperimentalAnimationApi
@ExperimentalFoundationApi
@Composable
@ExperimentalComposeUiApi
fun MainScreen(
    changePassViewModel: ChangePasswordViewModel,
    reportViewModel: ReportViewModel,
    clientInfoViewModel: ClientInfoViewModel,
    changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    dispatchViewModel: DispatchViewModel,
    createShipmentViewModel: CreateShipmentViewModel,
    searchByVendorCodeViewModel: SearchByVendorCodeViewModel,
    shiftPolygonViewModel: ShiftPolygonViewModel,
    cashOutViewModel: CashOutViewModel,
    profileViewModel: ProfileViewModel,
    ibanViewModel: IbanViewModel,
    walletViewModel: WalletViewModel,
    broadCastViewModel: BroadCastViewModel,
    checkStatusViewModel: CheckStatusViewModel,
    shiftPolygonViewModelnew: ShiftPolygonViewModelNew,
    mainViewModel: MainViewModel,
    selectionShiftViewModel: SelectionShiftViewModel,
    shiftListViewModel: ShiftListViewModel
) {
    // Reading the back stack entry as state makes MainScreen recompose on each navigation. That
    // keeps currentDestination, and everything derived from it below, up to date.
    val rootScreenNavController = rememberNavController()
    val currentDestination =
        rootScreenNavController.currentBackStackEntryAsState().value?.destination
    // Saved across configuration changes, but it is recomputed from the current route on every
    // composition anyway.
    val isActiveRootScreen = rememberSaveable { mutableStateOf(false) }
    // Used both as the Navigation start route and as the target after a successful pickup with no
    // unconfirmed parcels.
    val startBottomBarRoute =
        BottomBarScreen.GoodsScreen.route
    val mainState = remember {
        mainViewModel.mainUiState
    }
    // Keyed on Unit, so collection starts once when MainScreen enters composition and runs until
    // it leaves. Null emissions are ignored, so tokenValue keeps the last non-null token.
    LaunchedEffect(Unit) {
        dataStore.getAccessToken(ZapApp.context).collect {
            if (it != null) {
                tokenValue.value = it
            }
        }
    }

    if (showToastButtonPower.value) {
        SweetToastUtil.SweetError(
            stringResource(id = R.string.cant_offline),
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        // Clearing the flag in the same composition means the next composition skips this toast
        // until some other code raises the flag again.
        showToastButtonPower.value = false
    }

    // Only one of these three location and service errors is handled per composition, in this
    // priority order. If several flags are set, the first is shown and cleared, and the others
    // stay set for a later composition.
    if (isGPSEnableStatus.value) {
        SweetToastUtil.SweetError(
            "موقعیت مکانی خاموش می باشد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        isGPSEnableStatus.value = false
    } else if (isPointInsidePolygonStatus.value) {
        SweetToastUtil.SweetError(
            "موقعیت مکانی شما در پلیگون قرار ندارد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        isPointInsidePolygonStatus.value = false
    } else if (isMyServiceRunningStatus.value) {
        SweetToastUtil.SweetError(
            "سرویس در حال اجرا نیست. لطفا برنامه را بسته و مجددا اجرا نمایید.",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        isMyServiceRunningStatus.value = false
    }

    // A success value of 1 wins over any error. Refreshing total info and clearing the
    // out-of-shift flags happens only on that path, and success is then set to -1 in place so this
    // block does not run again.
    if (changeFleetStatusViewModel.state.value.success == 1) {
        dispatchViewModel.getTotalInfo()
        isFleetOutOfShift.value = false
        showToastButtonPower.value = false
        isFleetOutOfShiftDialog.value = false
        changeFleetStatusViewModel.state.value.success = -1
    } else if (changeFleetStatusViewModel.state.value.error != "") {
        if (changeFleetStatusViewModel.state.value.error.contains("873")) {
            // Where the request came from decides the UI. For example, error text containing 873
            // with sourceValue "profile" raises the dialog flag; any other source raises
            // isFleetOutOfShift.
            if (sourceValue.value == "profile") isFleetOutOfShiftDialog.value =
                true
            else isFleetOutOfShift.value =
                true
            changeFleetStatusViewModel.state.value.error = ""
        } else if (changeFleetStatusViewModel.state.value.error.contains("403")) {
            SweetToastUtil.SweetError(
                "حساب کاربری غیرفعال می‌باشد",
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
        } else if (changeFleetStatusViewModel.state.value.error.contains("609")) {
            SweetToastUtil.SweetError(
                stringResource(id = R.string.first_select_your_shift),
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
            changeFleetStatusViewModel.state.value.error = ""
        } else if (changeFleetStatusViewModel.state.value.error != "") {
            SweetToastUtil.SweetError(
                changeFleetStatusViewModel.state.value.error,
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
        }
        // Clears the error for every branch above, including the 403 branch, which does not clear
        // it itself.
        changeFleetStatusViewModel.state.value.error = ""
    }

    // Runs once per pickup result. When success is 1, the unconfirmed-parcel response and its list
    // must both be non-null, because the force unwraps below throw otherwise.
    if (dispatchViewModel.pickupResultStatus.value.success == 1) {
        val list = dispatchViewModel.unconirmedParcelResponse.value!!.unconirmedParcels!!
        if (list.isNotEmpty()) {
            SweetToastUtil.SweetError(
                "در انتظار تایید توسط درخواست\u200cدهنده",
                1,
                PaddingValues(top = 16.dp, bottom = 60.dp),
                Alignment.BottomCenter
            )
            // Copying to a list first means the argument is not the same collection being emptied.
            // The list is then rebuilt from this response, so it mirrors only the latest set of
            // unconfirmed parcels.
            isUnConfirmList.removeAll(isUnConfirmList.toList())
            for (i in dispatchViewModel.unconirmedParcelResponse.value!!.unconirmedParcels!!) {
                // Entries must be non-null; entries whose vendorParcelCode is null are skipped
                // rather than added.
                i!!.vendorParcelCode?.let { isUnConfirmList.add(it) }
            }

        } else {
            // The credited-amount toast appears only for the first pickup with a positive payable
            // cost. isFirstPickup is set afterwards whether or not the toast was allowed, so later
            // pickups get the plain success toast instead.
            if (!isFirstPickup && payableCost > 0) {
                val transformation = remember { ThousandSeparatorTransformation() }
                // Inside this branch payableCost is positive, so originalText is always its string
                // form. For example, 250000 becomes "250000" before the separator transformation
                // is applied.
                val originalText = if (payableCost > 0) payableCost.toString() else "0"
                // Keyed on originalText, so the transformation reruns only when the amount
                // changes.
                val transformedText = remember(originalText) {
                    transformation.filter(AnnotatedString(originalText))
                }
                if (Constants.isAllowToViewShift) {
                    val text = transformedText.text
                    SweetToastUtil.SweetSuccess(
                        " مبلغ $text تومان به حساب شما واریز شد.",
                        1,
                        PaddingValues(top = 160.dp),
                        Alignment.TopCenter
                    )
                }
                isFirstPickup = true
            } else {
                SweetToastUtil.SweetSuccess(
                    "مرسوله با موفقیت جمع آوری شد",
                    1,
                    PaddingValues(top = 16.dp, bottom = 60.dp),
                    Alignment.BottomCenter
                )
            }
            // Navigation back to the goods tab happens only when no parcel is waiting for
            // confirmation. With unconfirmed parcels, the user stays on the current screen.
            rootScreenNavController.navigate(startBottomBarRoute)
        }
        // Resets the result in place; success set to -1 is what keeps the whole block from running
        // again on the next composition.
        dispatchViewModel.pickupResultStatus.value.error = ""
        dispatchViewModel.pickupResultStatus.value.isLoading = false
        dispatchViewModel.pickupResultStatus.value.success = -1
        dispatchViewModel.pickupResultStatus.value.internet = false
        // Selections are cleared after any successful pickup, whether or not some parcels are
        // still unconfirmed.
        if (pickupListsSelected.isNotEmpty()) {
            pickupListsSelected.removeAll(pickupListsSelected.toList())
        }
        if (parcelReferenceCodes.isNotEmpty()) {
            parcelReferenceCodes.removeAll(parcelReferenceCodes.toList())
        }
    }

    // Each arrival error is shown once and then cleared in place.
    if (dispatchViewModel.arrivalByDriverRepositoryState.value.error != "") {
        SweetToastUtil.SweetError(
            dispatchViewModel.arrivalByDriverRepositoryState.value.error,
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        dispatchViewModel.arrivalByDriverRepositoryState.value.error = ""
    }

    // isrefresh acts as a one-shot success signal; it is reset right after the toast is issued.
    if (isrefresh.value) {
        SweetToastUtil.SweetSuccess(
            "درخواست شما با موفقیت ارسال شد",
            1,
            PaddingValues(top = 16.dp, bottom = 60.dp),
            Alignment.BottomCenter
        )
        isrefresh.value = false
    }

    // The bottom bar is hidden on these routes
    val currentDestinationRoute = currentDestination?.route
    // NavDestination.route returns the route pattern as registered, placeholders included. Each
    // entry here must therefore match the registered pattern exactly, or the bottom bar will still
    // show on that screen. Adding or renaming a route argument means updating the string here too.
    val listNoBottomBar = listOf(
        RootScreen.DispatchDetailsScreen.route + "/{id}/{type}/{isUnsettled}/{pickupPointEstimatedArrivalTimeStr}/{pickupEstimatedOperationTimeSeconds}/{deliveryPointEstimatedArrivalTimeStr}/{deliveryEstimatedOperationTimeSeconds}/{deliveryDeadLineTimeStr}/{isConfirmed}/{vendorParcelCode}/{statusId}/{index}",
        RootScreen.LoginScreen.route,
        RootScreen.EnterPasswordScreen.route,
        RootScreen.PolylinePage.route,
        RootScreen.SplashScreen.route,
        RootScreen.ChangePasswordScreen.route,
        RootScreen.ResetPasswordScreen.route + "/{userName}",
        RootScreen.DateScreen.route,
        RootScreen.ReportDetailsScreen.route + "/{id}",
        RootScreen.SearchScreen.route + "/{name}",
        RootScreen.CaptchaCodeScreen.route,
        RootScreen.CheckStatusScreen.route,
        RootScreen.ShiftAndPolygonScreen.route,
        RootScreen.OTPRegisterScreen.route,
        RootScreen.OfflineRegisterScreen.route,
        RootScreen.PersonalInformationScreen.route,
        RootScreen.PosDetailScreen.route,
        RootScreen.SuccessScreen.route
    )
    // Kept as a second list but treated the same way as listNoBottomBar; a route in either list
    // hides the bottom bar.
    val registerScreens = listOf(
        RootScreen.StepPreRegisterScreen.route,
        RootScreen.SelectZoneScreen.route,
        RootScreen.StepAuthenticateScreen.route,
        RootScreen.OnlineRegisterScreen.route,
        RootScreen.StepperRegisterScreen.route,
        RootScreen.AddIbanScreen.route + "/{route}",
        RootScreen.ListAndAddInbanScreen.route + "/{route}",
        RootScreen.YourWalletScreen.route,
        RootScreen.CashOutScreen.route,
        RootScreen.PaymentReceiptScreen.route,
        RootScreen.StepRegisterInformationScreen.route,
        RootScreen.CodeDialogScreen.route + "/{type}",
        RootScreen.DeliveryReasonScreen.route + "/{id}/{statusId}/{type}",
        RootScreen.VideoCaptureScreen.route,
        RootScreen.VideoPreviewScreen.route,
        RootScreen.ImageCameraScreen.route,
        RootScreen.ShiftAndPolygonScreenNew.route
    )
    // A null route, before the graph has a destination, gives false, so the bottom bar stays
    // visible. For example, on the SplashScreen route this is true and BottomBarNew is not
    // composed.
    isActiveRootScreen.value =
        (currentDestinationRoute in listNoBottomBar || currentDestinationRoute in registerScreens) && currentDestinationRoute != null
    if (currentDestination != null) currentDestinationBack = currentDestination

    // Builds a directions URL starting at the stored driver position, then adds one stop per
    // request of the current tab: 0 for pickup, 1 for delivery, 2 for return. With tab 1, position
    // 35.7,51.4 and two deliveries, the URL ends ".../dir/35.7,51.4/a1,b1/a2,b2/". A request
    // without a client location adds "null,null/". Any other tab index adds no stops. Any
    // exception is swallowed, so a failure opens nothing.
    fun openMaps() {
        try {
            val data = Constants

            var url = "https://www.google.com/maps/dir/" + data.lat + "," + data.lng + "/"
            var list = when (currentTab.intValue) {
                0 -> data.totalInfoStatic.pickupDispatchRequests
                1 -> data.totalInfoStatic.deliveryDispatchRequests
                2 -> data.totalInfoStatic.returnDispatchRequests
                else -> {
                    null
                }
            }
            list?.forEach {
                url += "${it.clientLocation?.latitude},${it.clientLocation?.longitude}/"
            }
            openMapNavigation(url)
        } catch (_: Exception) {
        }
    }

    // Besides the bottom bar, the bottomBar slot hosts every global bottom sheet. Each sheet is
    // composed only while its flag or UI state is set, and its dismiss callback clears that flag.
    Scaffold(
        bottomBar = {
            if (!isActiveRootScreen.value)
                BottomBarNew(
                    rootScreenNavController
                )
            if (!isInternetOk.value) {
                // Dismissing the internet sheet marks the connection as OK, which removes the
                // sheet on the next composition.
                ButtonSheetInternet { isInternetOk.value = true }
            }
            if (mainState.value.isShowSelectionFilterBottomSheet) {
                // Each dismiss callback sends a false event to MainViewModel, which is expected to
                // clear the matching mainState field so the sheet is removed.
                ShiftSelectionFilterBottomSheet({
                    mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheet(false))
                })
            }

            if (mainState.value.isShowSelectionShiftBottomSheet) {
                ShiftStatusBottomSheet({
                    mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheetSelectionShift(false))
                })
            }

            if (mainState.value.isShowSelectionShiftBottomSheetDuplicate) {
                ShiftStatusBottomSheetDuplicate({
                    mainViewModel.onUiEvent(MainUiEvent.IsShowBottomSheetSelectionShiftDuplicate(false))
                })
            }


            if (currentDestinationRoute == BottomBarScreen.ReportScreen.route || currentDestinationRoute == RootScreen.YourWalletScreen.route) {
                if (isBottomSheetVisible.value)
                    ButtonSheetShowCalendar(currentDestinationRoute!!)
            } else
                isBottomSheetVisible.value = false
            if (showConfirmBottomSheet.value) {
                // Gets the shared navigation controller so the confirm sheet can navigate within
                // the same back stack.
                CashOutConfirmBottomSheetNew(cashOutViewModel, rootScreenNavController)
            }
            if (isShowCaptcherButtonSheet.value) ShareBottomSheet()
        },
        floatingActionButton = {
            val data = Constants
            if (data.totalInfoStatic.pickupDispatchRequests.isNotEmpty() || data.totalInfoStatic.deliveryDispatchRequests.isNotEmpty() || data.totalInfoStatic.returnDispatchRequests.isNotEmpty())
                if (currentDestination?.route == BottomBarScreen.GoodsScreen.route ) {
                    // The map button appears only on the goods screen and only when at least one
                    // of the three request lists is non-empty. Both the surrounding Box and the
                    // button itself call openMaps.
                    Box(Modifier.clickable {
                        openMaps()
                    }) {
                        // Centered by FabPosition.Center and pushed 50dp down by the offset; the
                        // scaffold container is transparent.
                        FloatingActionButton(
                            onClick = {
                                if (currentDestination?.route == BottomBarScreen.GoodsScreen.route )
                                    openMaps()
                            },
                            Modifier
                                .align(Alignment.Center)
                                .size(60.dp)
                                .offset(y = 50.dp),
                            shape = CircleShape,
                            content = ComposableSingletons.MainScreenKt.lambda_1
                        )
                    }
                }
        }, floatingActionButtonPosition = FabPosition.Center, containerColor = Color.Transparent
    ) {
        // Receives the same navigation controller and start route used above, so navigation from
        // the pickup handling, the bottom bar and the sheets all act on this graph. The view
        // models are passed through as they came into MainScreen.
        Navigation(
            rootScreenNavController,
            startBottomBarRoute,
            changePassViewModel,
            reportViewModel,
            clientInfoViewModel,
            changeFleetStatusViewModel,
            dispatchViewModel,
            broadCastViewModel,
            createShipmentViewModel,
            searchByVendorCodeViewModel,
            shiftPolygonViewModel,
            shiftPolygonViewModelnew,
            cashOutViewModel,
            profileViewModel,
            ibanViewModel,
            walletViewModel,
            mainViewModel, selectionShiftViewModel, shiftListViewModel
        )
    }
}
