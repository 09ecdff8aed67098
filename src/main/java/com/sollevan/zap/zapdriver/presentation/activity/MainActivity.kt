package com.sollevan.zap.zapdriver.presentation.activity

import android.annotation.SuppressLint
import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.sollevan.zap.zapdriver.data.local.StoreData
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.isShowCaptcherButtonSheet
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.helper.PrefHelper
import com.sollevan.zap.zapdriver.utils.bottomsheet.cash
import com.sollevan.zap.zapdriver.utils.bottomsheet.dataAmount
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil

var isReplacement: Boolean = false
var locationAllow = false
lateinit var prefHelper: PrefHelper
var isOnline = mutableStateOf(false)
var checkedState = mutableStateOf(false)
val isDeliveryCodeRequired = mutableStateOf(false)
/**
 * Starts with one empty string, not empty, so size checks count that element.
 */
var isUnConfirmList = mutableStateListOf("")
var isPosList = arrayListOf<String>()
val dataStore = StoreData()
var isFleetOutOfShift = mutableStateOf(false)
var isFleetOutOfShiftDialog = mutableStateOf(false)
var isInternetOk = mutableStateOf(true)
var showerror = mutableStateOf(false)
var messageerror = mutableStateOf("")
var refreshToken = mutableStateOf("")
var tokenValue = mutableStateOf("")
var phoneNumber = mutableStateOf("")
var fleetIDStored = mutableStateOf("")
@SuppressLint("MutableCollectionMutableState")
var convertGsonToTotalData = mutableStateOf(TotalInfoNewApiModel())
var dataLocationLast = mutableStateOf(Location(""))
val infoDialogGPS = mutableStateOf(false)
val infoFakeGPS = mutableStateOf(false)
val isCallingInfo = mutableStateOf(false)
var isGooglePlayServicesAvailable = mutableStateOf(false)
var dateString = mutableStateOf(DateUtil.getCurrentDateName())
var timeWaiting = arrayListOf<Int>()
var isBottomSheetVisible = mutableStateOf(false)

/**
 * Null until set, so readers must handle a missing location.
 */
val locationLive: MutableState<Location?> = mutableStateOf(null)
var locationNotLive: MutableState<Boolean> = mutableStateOf(false)

@SuppressLint("MutableCollectionMutableState")
var currentTab: MutableIntState = mutableIntStateOf(0)

// Sp size that ignores the system font scale
val TextUnit.nonScaledSp: TextUnit
    @Composable
    get() {
        val fontScale = LocalDensity.current.fontScale

        // Dividing by the font scale cancels it: 16.sp at scale 1.3 becomes about 12.3.sp, which
        // renders like 16.sp at scale 1.
        return (this.value / fontScale).sp
    }

// Clears the cash-out bottom sheet inputs and hides the captcha bottom sheet
fun OnBackPressed() {
    dataAmount.value = ""
    cash.value = ""
    isShowCaptcherButtonSheet.value = false
}
/**
 * These plain ArrayLists are not observed by Compose, so changing them triggers no recomposition.
 */
var pickupTimerList = arrayListOf<Int>()
var shipmentDes = arrayListOf<Int>()
var deliveryTimerList = arrayListOf<Int>()
var returnTimerList = arrayListOf<Int>()
