/*
 * Renders a tappable "check status" row. Each click runs a fixed sequence of device and
 * connectivity diagnostics, then navigates to the status screen. Every check reuses the shared
 * locals text, icon, changeColor and color, and appends a CheckStatusModel to the top-level
 * listCheckStatus. The matching result string goes to Constants.listCheker at the same position.
 * Passed checks are tallied in statusCheckerP and published through Constants.statusCheker.
 * Setting showDialog at the end triggers a recomposition whose content block does the navigation,
 * so navigation happens only after both lists have been rebuilt.
 */
package com.sollevan.zap.zapdriver.utils.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.LocationService
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.domain.model.CheckStatusModel
import com.sollevan.zap.zapdriver.presentation.activity.infoFakeGPS
import com.sollevan.zap.zapdriver.presentation.activity.locationLive
import com.sollevan.zap.zapdriver.presentation.activity.prefHelper
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.RootScreen
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.helper.Constant
import com.sollevan.zap.zapdriver.ui.theme.blue_2F52E0
import com.sollevan.zap.zapdriver.ui.theme.green2
import com.sollevan.zap.zapdriver.ui.theme.grey0
import com.sollevan.zap.zapdriver.ui.theme.red1
import com.sollevan.zap.zapdriver.ui.theme.yellow1
import com.sollevan.zap.zapdriver.utils.checkConnection
import com.sollevan.zap.zapdriver.utils.checkstatus.CheckVPN
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Top-level, so its rows persist between compositions; each click clears it and refills it with
 * thirteen rows in the order the checks run.
 */
val listCheckStatus = ArrayList<CheckStatusModel>()
/**
 * Global state holding the label from the network command check; it is written from an IO
 * coroutine on each click.
 */
var ping = mutableStateOf("")

@Composable
fun DragAndDropableButton(
    checkStatusViewModel: CheckStatusViewModel = hiltViewModel(), navController: NavController
) {
    // Set to true at the end of a click; the content block reacts by navigating and then resets
    // it.
    var showDialog by remember { mutableStateOf(false) }

    var text by remember {
        mutableStateOf("")
    }
    var icon by remember {
        mutableStateOf(R.drawable.ic_check_green)
    }
    var statusResult by remember {
        mutableStateOf("")
    }
    var changeColor by remember {
        mutableStateOf(false)
    }
    // Plain locals rather than remembered state: color is reassigned by most checks and read into
    // each model, and statusCheckerP counts the checks passed during one click.
    var color = grey0
    var statusCheckerP: Int = 0
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .clickable {

                // Reset the published count and empty both lists first, so rows from an earlier
                // click do not accumulate.
                Constants.statusCheker = 0

                Constants.listCheker.removeAll(Constants.listCheker)
                listCheckStatus.removeAll(listCheckStatus.toList())

                if (!checkConnection(ZapApp.context)) {
                    icon = R.drawable.ic_close_grey
                    statusResult = "قطع"
                    changeColor = false
                    color = red1

                } else {
                    icon = R.drawable.ic_check_green
                    statusResult = "متصل"
                    changeColor = true

                    statusCheckerP++
                    color = green2


                }
                text = "وضعیت اتصال به اینترنت"

                // The model carries no result text; that string goes only into
                // Constants.listCheker just below, which keeps both lists index-aligned, e.g. row
                // 0 here pairs with the connected or disconnected label at index 0.
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                // VPN
                if (!checkConnection(ZapApp.context)) {
                    // With no internet, color is left untouched and stays red1, because the first
                    // check took the same no-connection branch.
                    statusResult = "قطع"
                    //no internet
                    icon = R.drawable.ic_close_grey
                    changeColor = false

                } else if (CheckVPN.vpnActive(ZapApp.activity)) {
                    // An active VPN fails this row; only a connected device without a VPN
                    // increments the pass count.
                    statusResult = "روشن"


                    icon = R.drawable.ic_close_grey
                    changeColor = false
                    color = red1

                } else {
                    statusResult = "خاموش"

                    icon = R.drawable.ic_check_green
                    changeColor = true

                    statusCheckerP++
                    color = green2

                }
                text = "وضعیت VPN"

                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)


                text = "وضعیت اتصال به شبکه"

                statusResult = "درحال دریافت..."

                // The command runs synchronously inside the click handler, and only the write to
                // the global ping is moved to an IO coroutine. This row never increments
                // statusCheckerP, whatever the result.
                var t = SystemInfoUtils.executeCommand()
                CoroutineScope(Dispatchers.IO).launch {
                    ping.value = if (t) "متصل" else "قطع"
                }
                statusResult = if (t) "متصل" else "قطع"
                icon = if (t) R.drawable.ic_check_green else R.drawable.ic_close_grey
                changeColor = t
                color = if (t) {

                    green2
                } else {
                    red1
                }

                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                // Service connection

                if (!checkConnection(ZapApp.context)) {
                    // Without internet the health check is neither read nor restarted, so the view
                    // model keeps whatever state it last had.
                    icon = R.drawable.ic_close_grey
                    statusResult = "قطع"
                    changeColor = false
                    color = red1

                } else {
                    // A success value of 1 is treated as a failed service check, and so is a check
                    // still loading; any other value counts as connected.
                    if (checkStatusViewModel.state.value.success == 1 || checkStatusViewModel.state.value.isLoading) {
                        icon = R.drawable.ic_close_grey
                        statusResult = "قطع"
                        changeColor = false
                        color = red1

                    } else {
                        statusResult = "متصل"
                        icon = R.drawable.ic_check_green
                        changeColor = true

                        statusCheckerP++
                        color = green2

                    }
                    // A fresh check starts for the next click, so it cannot reuse this result.
                    checkStatusViewModel.getHealthCheck()
                }
                // Rows appear in the order the checks run, so moving a block changes both the row
                // order and the indices in Constants.listCheker.
                text = "ارتباط با سرویس نمونه"
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                // Location Sent service
                if (!LocationUtil.isMyServiceRunning(LocationService::class.java)) {
                    // Checked regardless of connectivity: the row passes only while
                    // LocationService is running.
                    statusResult = "غیرفعال"

                    icon = R.drawable.ic_close_grey
                    changeColor = false
                    color = red1

                } else {
                    statusResult = "فعال"
                    icon = R.drawable.ic_check_green
                    changeColor = true

                    statusCheckerP++
                    color = green2

                }
                text = "وضعیت سرویس ارسال موقعیت جغرافیایی"
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                // GPS enabled
                if (!LocationUtil.isGPSEnable(LocationUtil.locationManager)) {
                    // Reads the provider state through LocationUtil.locationManager; an enabled
                    // GPS adds one pass.
                    statusResult = "خاموش"

                    icon = R.drawable.ic_close_grey
                    changeColor = false
                    color = red1
                } else {
                    statusResult = "روشن"
                    icon = R.drawable.ic_check_green
                    changeColor = true

                    statusCheckerP++
                    color = green2

                }
                text = "دسترسی به موقعیت جغرافیایی"
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                //دریافت موقعیت جغرافیایی
                if (Constants.isLocationNull) {
                    // This branch relies on the Constants.isLocationNull flag, not on
                    // locationLive, which is only read further down.
                    statusResult = "عدم دریافت موقعیت جغرافیایی"

                    icon = R.drawable.ic_close_grey
                    changeColor = false
                    color = red1

                } else {
                    statusResult = "دریافت موقعیت جغرافیایی"
                    icon = R.drawable.ic_check_green
                    changeColor = true

                    statusCheckerP++
                    color = green2

                }

                text = "وضعیت دریافت موقعیت جغرافیایی"



                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                // Publishes the count after six counted checks. It is written again after the
                // fake-GPS check, so the final value can reach seven: internet, VPN, service,
                // location service, GPS, location received and real location.
                Constants.statusCheker = statusCheckerP


                /*
                * GPS Fake
                * */

                if (infoFakeGPS.value as Boolean) {
                    // The cast requires infoFakeGPS to hold a non-null Boolean; true marks the
                    // location as not real and fails the row.
                    statusResult = "غیرواقعی"

                    icon = R.drawable.ic_close_grey
                    changeColor = false
                    color = red1
                } else {
                    statusResult = "واقعی"
                    icon = R.drawable.ic_check_green
                    changeColor = true

                    statusCheckerP++
                    color = green2

                }
                text = "موقعیت جغرافیایی غیرواقعی"
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )


                Constants.listCheker.add(statusResult)

                Constants.statusCheker = statusCheckerP


                // GPS Result

                text = "وضعیت موقعیت جغرافیایی"

                // icon and changeColor are not reassigned from here on, so this row and the
                // remaining ones keep the values left by the fake-GPS check; only color and the
                // result text reflect each row.
                if (locationLive.value == null) {
                    statusResult = "عدم دریافت"
                    color = red1
                } else {
                    // If reading the location throws, statusResult and color remain as the
                    // fake-GPS row left them.
                    try {
                        val lat = locationLive.value!!.latitude
                        val lng = locationLive.value!!.longitude
                        val time = locationLive.value!!.time
                        // Example: latitude 35.7 and longitude 51.4 give "35.7 , 51.4", then the
                        // literal split marker, a time label and the time formatted by DateUtil.
                        statusResult = lat.toString() + " , " + lng + " split زمان: " + DateUtil.convertLongToTimePersian(time)
                        color = green2
                    } catch (e: Exception) {

                    }

                }

                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )
                Constants.listCheker.add(statusResult)


                text = "آخرین موقعیت جغرافیایی"

                // A latitude of exactly 0.0 is treated as no stored location.
                if (Constants.lat == 0.0) {
                    statusResult = "عدم دریافت"
                    color = red1
                } else {
                    try {
                        val lat = Constants.lat
                        val lng = Constants.lng
                        // The stored time is read as a string and parsed with toLong. A missing
                        // preference or a non-numeric value throws, which lands in the catch and
                        // falls back to the no-data label.
                        val time = prefHelper.getString(Constant.PREF_LOCATION_Date)!!
                        statusResult =
                            lat.toString() + " , " + lng + " split زمان: " + DateUtil.convertLongToTimePersian(time.toLong())
                        color = green2
                    } catch (e: Exception) {
                        statusResult = "عدم دریافت"
                        color = red1
                    }

                }

                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )
                Constants.listCheker.add(statusResult)

                // Colour is picked by substring: a label containing the strong word is green, one
                // containing the medium word is yellow, and anything else is red. The whole label
                // becomes the result.
                val signalStrength = SystemInfoUtils.getNetworkSignal()

                text = "وضعیت گوشی"
                statusResult = signalStrength
                color = if (signalStrength.contains("قوی")) {
                    green2
                } else if (signalStrength.contains("متوسط")) {
                    yellow1
                } else {
                    red1
                }
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )
                Constants.listCheker.add(statusResult)

                text = "وضعیت باتری"
                // The level must parse as an integer: above 50 is green, 31 to 50 is yellow, and
                // 30 or below is red. For example "45" gives yellow and is stored in
                // Constants.listCheker as "45 %".
                color = if (SystemInfoUtils.getBatterLevel().toInt() > 50) {
                    green2
                } else if (SystemInfoUtils.getBatterLevel().toInt() > 30) {
                    yellow1
                } else {
                    red1
                }
                statusResult = SystemInfoUtils.getBatterLevel()
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )
                Constants.listCheker.add("$statusResult %")

                // Used memory is derived as 100 minus the available percentage. For example, 25
                // available means 75 used, which turns the row red1 with the bad label, while 30
                // available means 70 used and stays green.
                val memoryStatus = SystemInfoUtils.getAvailableMemoryPercentage().toDouble()
                val memoryStatusMB = SystemInfoUtils.getMemoryStatusMB()


                text = "وضعیت حافظه"
                // Used memory above 70 percent counts as bad, so exactly 70 still shows as good.
                color = if ((100 - memoryStatus) > 70) red1 else green2
                statusResult = if ((100 - memoryStatus) > 70) "بد" else "خوب"
                listCheckStatus.add(
                    CheckStatusModel(
                        text,
                        icon,
                        changeColor,
                        color
                    )
                )
                Constants.listCheker.add(statusResult)





                // Only a state change happens here; navigation itself runs in the content block on
                // the next recomposition.
                showDialog = true


            }, content = {


            if (showDialog) {
                // Pops back to the graph's start destination before opening the status screen;
                // launchSingleTop avoids stacking a second copy when that screen is already on
                // top.
                navController.navigate(RootScreen.CheckStatusScreen.route) {
                    popUpTo(
                        navController.graph.startDestinationId
                    )
                    launchSingleTop = true
                }
                // Reset right away so later recompositions of this row do not navigate again.
                showDialog = false
            }
            Image(
                painter = painterResource(R.drawable.solar_checklist_minimalistic_outline),
                contentDescription = "",
                modifier = Modifier.size(24.dp),

                colorFilter = ColorFilter.tint(blue_2F52E0)
            )

            Spacer(Modifier.width(2.dp))
            Text(
                text = "بررسی وضعیت",
                color = blue_2F52E0,
                style = MaterialTheme.typography.labelMedium
            )


        })
}
