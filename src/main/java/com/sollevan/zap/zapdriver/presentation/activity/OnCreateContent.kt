package com.sollevan.zap.zapdriver.presentation.activity

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.login.PermissionDialogScreen
import com.sollevan.zap.zapdriver.presentation.login.login.isForceUpdate
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.main.MainScreen
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithOneButton
import com.sollevan.zap.zapdriver.utils.dialogs.ZapDialogWithTwoButton
import com.sollevan.zap.zapdriver.data.location.util.isGooglePlayServicesAvailableZap

import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalAnimationApi::class, ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun OnCreateContent(activity: MainActivity) {

    Surface( modifier = Modifier.fillMaxSize()  ) {
        // isCallingInfo works as a one-shot trigger. It is cleared right after the call so that
        // later recompositions do not fetch total info again.
        if (isCallingInfo.value){
            activity.dispatchViewModel.getTotalInfo()
            isCallingInfo.value = false
        }

        /* Left as a comment: this collector reads a status payload (order, suspectedToGPSSpoofing,
           shouldShutdown) and a LocationForegroundService that belong to another version of the
           app; here ChangeFleetStatusViewModel.state is a State<UiState> with no payload, and the
           service is LocationService, started and stopped through intents.
        // Keyed on Unit, so the collector starts once when this composable enters composition and
        // survives recompositions. collectLatest drops the handling of an older state when a newer
        // one arrives.
        LaunchedEffect(key1 = Unit){
            activity.changeFleetStatusViewModel.state.collectLatest {

                // Only Success states change the shift and location flags. Loading and error
                // states leave them as they are.
                if (it is UiState.Success){

                    it.data?.data?.let { data ->

                        onlineValue.value = data.order?.is_active
                        shiftIdValue.value = data.order?.id

                        // The fake-GPS flag is only raised here. The dialog's close or dismiss
                        // callbacks lower it.
                        if (data.suspectedToGPSSpoofing){
                            infoFakeGPS.value = true
                        }


                        // shouldShutdown is read as three cases. With -1, the last location is
                        // cleared only when the message carries that exact text. With 1, the
                        // service stops. With 0, tracking resets and restarts only if there is an
                        // order. Any other value changes nothing.
                        if (data.shouldShutdown == -1){
                            if (it.data.message.contains("چرخه فعالی آغاز نشده است")){
                                LocationForegroundService.locationFlow.value = null
                                Constants.previousLatLng.value = null
                            }
                        }else if (data.shouldShutdown == 1){
                            LocationForegroundService.stop(activity)
                            LocationForegroundService.locationFlow.value = null
                            locationEnable.value = false
                        }else if (data.shouldShutdown == 0){
                            // Both the flow and the previous point are cleared before any restart,
                            // so tracking begins with no previous point.
                            LocationForegroundService.locationFlow.value = null
                            Constants.previousLatLng.value = null
                            // A null order leaves tracking off and the service unstarted.
                            if (data.order == null) {
                                locationEnable.value = false
                            } else {
                                locationEnable.value = true
                                LocationForegroundService.start(activity)
                            }
                        }
                    }

                }
            }
        }
        */


        /* Left as a comment, same other version: DispatchViewModel.state is a State<UiState>, and
           UiState has no isLoadingCheckChangeFleetStatus.
        LaunchedEffect(key1 = Unit){
            activity.dispatchViewModel.state.collectLatest {
                // The flag is reset on the current state object itself. No new state is emitted;
                // the GPS dialog opening is the only visible effect.
                if (it.isLoadingCheckChangeFleetStatus){
                    activity.dispatchViewModel.state.value.isLoadingCheckChangeFleetStatus = false
                    infoDialogGPS.value = true
                }
            }

        }
        */

        // This check runs on every recomposition. Clearing error afterwards shows the toast once
        // per connection error instead of on each redraw.
        if (activity.dispatchViewModel.state.value.error.contains("ConnectException")){
            SweetToastUtil.SweetError(
                message = "خطا در برقراری ارتباط",
                duration = 1,
                padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter
            )
            activity.dispatchViewModel.state.value.error = ""
        }



        if (infoFakeGPS.value){
            ZapDialogWithOneButton(
                forgraoundImage = R.drawable.union_169,
                title = "لوکیشن جعلی",
                body = "لوکیشن جعلی شناسایی شد. لطفا آن را خاموش نمایید",
                textButtonOne = "متوجه شدم",
                color = blue_2F52E0,
                textColorBtn = white,
                onClick = DismissFakeGpsFirst,
                onDismiss = DismissFakeGpsSecond
            )
        }


        if (infoDialogGPS.value){
            ZapDialogWithOneButton(
                forgraoundImage = R.drawable.union_169,
                color = blue_2F52E0,
                textColorBtn = white,
                onClick = EnableLocationAction,
                onDismiss = DismissDialogGpsAction
            )
        }


        // Runs once on first composition, with whatever isOnline holds at that moment. Only online
        // triggers the fetch.
        LaunchedEffect(key1 = Unit){
            if (isOnline.value) {
                activity.dispatchViewModel.getTotalInfo()
            }
        }

        LaunchedEffect(key1 = Unit) {
            // fleetIDStored follows every value the store emits while this composable is shown.
            dataStore.getFleetId(ZapApp.context).collect(FleetIdCollector)
        }

        LaunchedEffect(key1 = Unit) {
            dataStore.getAccessToken(ZapApp.context).collect {
                // Null tokens are skipped, so tokenValue keeps the last non-null token.
                if (it != null) tokenValue.value = it
            }
        }


        // Same one-shot pattern as the connection toast: the flag is reset right after the toast
        // is requested.
        if (locationNotLive.value){
            SweetToastUtil.SweetError(
                message = "به دلیل عدم دریافت موقعیت مکانی برخی از امکانات برنامه فعال نمی‌باشد",
                duration = 1,
                padding = PaddingValues(top = 16.dp, bottom = 60.dp),
                contentAlignment = Alignment.BottomCenter
            )

            locationNotLive.value = false
        }

        /* Left as a comment: NativeXpeVzoCore is a native library of another version of the app;
           nothing in this one stands for it.
        LaunchedEffect(key1 = Unit) {
            NativeXpeVzoCore.getClarityVersion()

            NativeXpeVzoCore.getVersion()
        }
        */

        // Re-evaluated on every recomposition.
        isGooglePlayServicesAvailable.value = activity.isGooglePlayServicesAvailableZap()



        // A forced update takes priority over everything else. A missing location permission comes
        // next. aInit and MainScreen are reached only when neither applies.
        if (isForceUpdate.value){
            ZapDialogWithTwoButton(
                forgraoundImage = R.drawable.roocket,
                backgroundImage = R.drawable.group_9007,
                title = stringResource(R.string.title_version_update),
                body = stringResource(R.string.body_version_update),
                textButtonOne = "بروزرسانی",
                textButtonTwo = "دانلود APK",
                color = blue_2F52E0,
                borderButton = blue_2F52E0,
                textColorBtn = white,
                onClickOne = ForceUpdateDismiss,
                onClickTwo = DownloadUpdateAction,
                onDismiss = OpenApkAction
            )
        }else if (!locationAllow){
            PermissionDialogScreen()
        }else {
            // aInit runs each time this branch enters composition, for example after the
            // permission screen gives way.
            LaunchedEffect(key1 = Unit) {
                activity.aInit()
            }
            val viewModel = activity.changePassViewModel
            val reportViewModel = activity.reportViewModel
            val clientInfoViewModel = activity.clientInfoViewModel
            val changeFleetStatusViewModel = activity.changeFleetStatusViewModel
            val dispatchViewModel = activity.dispatchViewModel
            val createShipmentViewModel = activity.createShipmentViewModel
            val searchByVendorCodeViewModel = activity.searchByVendorCodeViewModel
            val shiftPolygonViewModel = activity.shiftPolygonViewModel
            val profileViewModel = activity.profileViewModel
            val cashOutViewModel = activity.cashOutViewModel
            val ibanViewModel = activity.ibanViewModel
            val walletViewModel = activity.walletViewModel
            val checkStatusViewModel = activity.checkStatusViewModel
            val shiftPolygonViewModelnew = activity.shiftPolygonViewModelnew
            val mainViewModel = activity.mainViewModel

            MainScreen(
                changePassViewModel = viewModel,
                reportViewModel = reportViewModel,
                clientInfoViewModel = clientInfoViewModel,
                changeFleetStatusViewModel = changeFleetStatusViewModel,
                dispatchViewModel = dispatchViewModel,
                createShipmentViewModel = createShipmentViewModel,
                searchByVendorCodeViewModel = searchByVendorCodeViewModel,
                shiftPolygonViewModel = shiftPolygonViewModel,
                cashOutViewModel = cashOutViewModel,
                profileViewModel = profileViewModel,
                ibanViewModel = ibanViewModel,
                walletViewModel = walletViewModel,
                broadCastViewModel = activity.broadCastViewModel,
                checkStatusViewModel = checkStatusViewModel,
                shiftPolygonViewModelnew = shiftPolygonViewModelnew,
                mainViewModel = mainViewModel,
                selectionShiftViewModel = activity.selectionShiftViewModel,
                shiftListViewModel = activity.shiftListViewModel
            )
        }
    }

}
