/*
 * Shows the main parcel screen and keeps app-wide state current for it. On first composition it
 * writes the day's name and start and end bounds into shared globals, and replays the stored last
 * location into `dataLocationLast` and `Constants`. On each composition it shows error toasts from
 * two `DispatchViewModel` states and a global flag, clearing most of them so they show once. Under
 * a forced right-to-left layout it then picks the body from global flags: a deactivation notice,
 * or the status bar above the main tabs, the shift status or the driver status. A permission
 * helper and an empty-list view sit alongside.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel

import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.ShipmentDestinationPointsItem
import com.sollevan.zap.zapdriver.presentation.activity.dataLocationLast
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShift
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.activity.messageerror
import com.sollevan.zap.zapdriver.presentation.activity.showerror
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.MainTab
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.ui.theme.white
import com.sollevan.zap.zapdriver.utils.common.FleetStatusBar
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.sollevan.zap.zapdriver.utils.common.customtoas.SweetToastUtil
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.google.gson.Gson
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Top-level lateinit holders: reading any of them before something assigns it throws
 * UninitializedPropertyAccessException.
 */
lateinit var temp_dispatch: DispatchRequestsItem
lateinit var temp_requestType: RequestType
lateinit var temp_shipments: ArrayList<ShipmentDestinationPointsItem>
var generatedTime = arrayListOf<Int>()
/**
 * A Compose MutableState at file level, so it outlives any one screen, and composables that read
 * it recompose when its value changes.
 */
var isrefresh = mutableStateOf(false)

/**
 * Single-item list holding only the empty-list picture and message, with no navigation attached.
 */
@Composable
fun EmptyListTab() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        // The list is padded 50dp at its bottom edge and its content another 60dp, so the single
        // item stays well above the bottom of the screen.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = 50.dp)
                .fillMaxHeight(),

            // Content padding
            contentPadding = PaddingValues(bottom = 60.dp),
            verticalArrangement = Arrangement.Top
        ) {
            item(content = ComposableSingletonsGoodsScreenKt.lambda1)
        }
    }
}

@Composable
fun GoodsScreen(
    changeFleetStatusViewModel: ChangeFleetStatusViewModel,
    clientInfoViewModel: ClientInfoViewModel,
    navController: NavHostController,
    dispatchViewModel: DispatchViewModel
) {

    val configuration = LocalConfiguration.current
    // Keyed on Unit, so it runs once each time GoodsScreen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        val currenthour = DateUtil.getCurrentDateName()
        dateString.value = currenthour
        val startDateDay =
            DateUtil.getCurrentDateStartDay()
        Constants.startDateDay = startDateDay
        val endDateDay = DateUtil.getCurrentDateEndDay()
        Constants.endDateDay = endDateDay
    }

    LaunchedEffect(Unit) {
        // Each non-null emission is trimmed and parsed by Gson into a Location that replaces the
        // previous one; null emissions leave the last value in place.
        dataStore.getDataDataLocation(context = ZapApp.context).collect {
            if (it != null) {
                val info = it.trim()
                dataLocationLast.value =
                    Gson().fromJson(info, Location::class.java)
            }
        }
        // These lines run only after the collection above ends, and the !! throws if no location
        // was ever decoded.
        Constants.lat = dataLocationLast.value!!.latitude
        Constants.lng = dataLocationLast.value!!.longitude

    }
    // Codes 609 and 608 get fixed messages. Any other non-empty error is shown as its raw text,
    // once per result: it stays set, since the delivery and return tabs offer their reload on it.
    val toastedState = remember { Ref.ObjectRef<Any?>() }
    // Matching uses contains, so any error text holding these digits takes this branch. Clearing
    // the field afterwards means a later recomposition no longer matches it.
    if (dispatchViewModel.state.value.error.contains("609")) {
        SweetToastUtil.SweetError(
            message = "زپر مورد نظر یافت نشد",
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        dispatchViewModel.state.value.error = ""

    } else if (dispatchViewModel.state.value.error.contains("608")) {

        SweetToastUtil.SweetError(
            message = "کاربر گرامی، شما مجوز دسترسی به آیتم مورد نظر را ندارید",
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        dispatchViewModel.state.value.error = ""
    } else if (dispatchViewModel.state.value.error != "" && toastedState.element !== dispatchViewModel.state.value) {
        SweetToastUtil.SweetError(
            message = dispatchViewModel.state.value.error,
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        // The Ref is held by remember, so it survives recompositions, and writing its element does
        // not itself trigger one.
        toastedState.element = dispatchViewModel.state.value
    }

    // Unlike the generic dispatch error, this one is cleared right after its toast, so each error
    // shows once.
    if (dispatchViewModel.arrivalByDriverRepositoryState.value.error != "") {
        SweetToastUtil.SweetError(
            message = dispatchViewModel.arrivalByDriverRepositoryState.value.error,
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        dispatchViewModel.arrivalByDriverRepositoryState.value.error = ""
    }
    // A global flag with a shared message; resetting it after the toast keeps the message from
    // repeating on the next recomposition.
    if (showerror.value) {
        SweetToastUtil.SweetError(
            message = messageerror.value,
            duration = 1,
            padding = PaddingValues(top = 16.dp, bottom = 60.dp),
            contentAlignment = Alignment.BottomCenter
        )
        showerror.value = false
    }
    // Forces right-to-left layout and a font scale of 1 while keeping the device density, so the
    // system font-size setting does not resize text here.
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        LocalDensity provides Density(LocalDensity.current.density, fontScale = 1f)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // Deactivation is checked first and hides the status bar and every tab.
            if (Constants.isDeactivate) {
                DeactiveFleet()
            } else {

                Row(
                    modifier = Modifier
                        .width(configuration.screenWidthDp.dp)
                        .background(white),
                    horizontalArrangement = Arrangement.Start
                ) {
                    FleetStatusBar(
                        changeFleetStatusViewModel,
                        dispatchViewModel,
                        navController,
                        "GoodsScreen"
                    )
                }
                // Order matters: being online wins even when the fleet is also out of shift.
                if (isOnline.value) {
                    MainTab(dispatchViewModel, clientInfoViewModel, changeFleetStatusViewModel, navController)
                } else if (isFleetOutOfShift.value) {
                    ShiftStatus()
                } else {
                    StatusDriverScreen()
                }

            }

        }

    }


}

/**
 * Returns true only when every permission checked for the running API level is denied, because the
 * OR chain is negated. For example, on API 30 with coarse location granted and fine location
 * denied, the chain is true and the result is false.
 */
fun areLocationPermissionsGranted(): Boolean {
    val apiLevel = Build.VERSION.SDK_INT
    val ACCESS_FINE_LOCATION: String = android.Manifest.permission.ACCESS_FINE_LOCATION
    val ACCESS_COARSE_LOCATION: String = android.Manifest.permission.ACCESS_COARSE_LOCATION
    val FOREGROUND_SERVICE: String = android.Manifest.permission.FOREGROUND_SERVICE
    val FOREGROUND_SERVICE_LOCATION: String =
        android.Manifest.permission.FOREGROUND_SERVICE_LOCATION
    val POST_NOTIFICATIONS: String = android.Manifest.permission.POST_NOTIFICATIONS
    val SCHEDULE_EXACT_ALARM: String = android.Manifest.permission.SCHEDULE_EXACT_ALARM
    val USE_EXACT_ALARM: String = android.Manifest.permission.USE_EXACT_ALARM
    return when {
        // API 33 only: checks both location permissions, notifications and the two exact-alarm
        // permissions.
        apiLevel == Build.VERSION_CODES.TIRAMISU -> {
            (ContextCompat.checkSelfPermission(
                ZapApp.activity,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(
                        ZapApp.activity,
                        POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                SCHEDULE_EXACT_ALARM
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                USE_EXACT_ALARM
            ) == PackageManager.PERMISSION_GRANTED
                    ).not()
        }

        // API 34 only: checks both location permissions, both foreground-service permissions and
        // notifications, but no alarm permissions.
        apiLevel == Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
            (ContextCompat.checkSelfPermission(
                ZapApp.activity,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                FOREGROUND_SERVICE
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                FOREGROUND_SERVICE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
                    ).not()
        }

        // API 23 through 32 check only the two location permissions. Every other level, below 23
        // or above 34, falls to else and yields false.
        apiLevel in Build.VERSION_CODES.M..<Build.VERSION_CODES.TIRAMISU -> {
            (ContextCompat.checkSelfPermission(
                ZapApp.activity,
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                ZapApp.activity,
                ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    ).not()
        }

        else -> false
    }
}
