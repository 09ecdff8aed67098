/*
 * Hosts the driver app's Compose UI and declares process-wide state (Compose state holders and
 * plain lists) that other screens read and write directly. onCreate stores the activity in ZapApp,
 * creates the shared PrefHelper, starts two dispatch requests, registers for EventBus Location
 * events, wires the permission observer, initialises the monitoring and analytics SDKs, sets the
 * Compose content, and launches coroutines that restore stored state. Location events update
 * locationLive and are persisted through prefHelper, so prefHelper must be assigned before
 * EventBus registration. Back presses on the goods screen need a second press within 2 seconds to
 * exit.
 */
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
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.location.location_service.MainLocationViewModel
import com.sollevan.zap.zapdriver.data.location.location_service.PermissionStatus
import com.sollevan.zap.zapdriver.presentation.common.checkstatus.CheckStatusViewModel
import com.sollevan.zap.zapdriver.presentation.common.navigation.navigation_screen.BottomBarScreen
import com.sollevan.zap.zapdriver.presentation.main.ClientInfoViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.ChangeFleetStatusViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.helper.Constant
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.ProfileViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.BroadCastViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.ShiftListViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_sheet_shift_status.SelectionShiftViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.shift.ShiftPolygonViewModelNew
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.changepassword.ChangePasswordViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.shiftpolygon.ShiftPolygonViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.CashOutViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.IbanViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.CreateShipmentViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.DispatchViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.SearchByVendorCodeViewModel
import com.sollevan.zap.zapdriver.presentation.main.main.currentDestinationBack
import com.sollevan.zap.zapdriver.presentation.main.main.MainViewModel
import com.sollevan.zap.zapdriver.ui.theme.ZapDriverTheme
import com.sollevan.zap.zapdriver.utils.constants.Constants
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter
import com.yandex.varioqub.config.Varioqub
import com.yandex.varioqub.config.VarioqubSettings
import dagger.hilt.android.AndroidEntryPoint
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.refiner.Refiner
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import java.math.BigInteger
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

var isReplacement: Boolean = false
var locationAllow = false
/**
 * Assigned only in MainActivity.onCreate; reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var prefHelper: PrefHelper
/**
 * Top-level state holders live for the whole process rather than one activity instance, and any
 * composable reading .value recomposes when any code writes it.
 */
var isOnline = mutableStateOf(false)
var checkedState = mutableStateOf(false)
val isDeliveryCodeRequired = mutableStateOf(false)
/**
 * Starts with one empty-string element, so its size is 1, not 0, before anything is added.
 */
var isUnConfirmList = mutableStateListOf("")
/**
 * A plain ArrayList, so changes to it do not trigger recomposition.
 */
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
/**
 * Evaluated once when this file's top-level state is first initialised; it is not refreshed on its
 * own.
 */
var dateString = mutableStateOf(DateUtil.getCurrentDateName())
var timeWaiting = arrayListOf<Int>()
var isBottomSheetVisible = mutableStateOf(false)

/**
 * Stays null until onLocationEvent receives the first Location.
 */
val locationLive: MutableState<Location?> = mutableStateOf(null)
var locationNotLive: MutableState<Boolean> = mutableStateOf(false)

@SuppressLint("MutableCollectionMutableState")
var currentTab: MutableIntState = mutableIntStateOf(0)

// Sp size that ignores the system font scale
val TextUnit.nonScaledSp: TextUnit
    @Composable
    get() {
        // fontScale is the user's system text-size multiplier, 1.0 at the default setting.
        val fontScale = LocalDensity.current.fontScale

        // Dividing by the scale cancels the system scaling applied later; e.g. 16.sp with
        // fontScale 1.25 becomes 12.8.sp, which renders at the size 16.sp has at scale 1.0.
        return (this.value / fontScale).sp
    }

// Clears the cash-out bottom sheet inputs and hides the captcha bottom sheet
fun OnBackPressed() {
    dataAmount.value = ""
    cash.value = ""
    isShowCaptcherButtonSheet.value = false
}
/**
 * Like the other timer lists below, a plain ArrayList of Int that Compose does not observe.
 */
var pickupTimerList = arrayListOf<Int>()
var shipmentDes = arrayListOf<Int>()
var deliveryTimerList = arrayListOf<Int>()
var returnTimerList = arrayListOf<Int>()

/**
 * The viewModels() delegates below each create their view model on first read, scoped to this
 * activity's ViewModelStore, so the same instance survives configuration changes.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    // Armed by the first back press on the goods screen and cleared by the delayed handler 2000 ms
    // later.
    private var doubleBackToExitPressedOnce = false

    val changePassViewModel: ChangePasswordViewModel by viewModels()

    val reportViewModel: ReportViewModel by viewModels()

    val clientInfoViewModel: ClientInfoViewModel by viewModels()

    val changeFleetStatusViewModel: ChangeFleetStatusViewModel by viewModels()

    val dispatchViewModel: DispatchViewModel by viewModels()

    val createShipmentViewModel: CreateShipmentViewModel by viewModels()

    val searchByVendorCodeViewModel: SearchByVendorCodeViewModel by viewModels()

    val shiftPolygonViewModel: ShiftPolygonViewModel by viewModels()

    val profileViewModel: ProfileViewModel by viewModels()

    val cashOutViewModel: CashOutViewModel by viewModels()

    val ibanViewModel: IbanViewModel by viewModels()

    val walletViewModel: WalletViewModel by viewModels()

    val checkStatusViewModel: CheckStatusViewModel by viewModels()

    val shiftPolygonViewModelnew: ShiftPolygonViewModelNew by viewModels()

    val mainViewModel: MainViewModel by viewModels()

    val broadCastViewModel: BroadCastViewModel by viewModels()

    val selectionShiftViewModel: SelectionShiftViewModel by viewModels()


    val shiftListViewModel: ShiftListViewModel by viewModels()

    // Observer for permission changes
    private val permissionObserver = Observer<PermissionStatus> { status ->
        when (status) {
            is PermissionStatus.Granted -> {
                locationAllow = true
            }

            is PermissionStatus.Denied -> {
                locationAllow = false
            }

            else -> {}
        }
    }
    // Assigned in onCreate before the permission listener subscribes; calling startTracking before
    // that throws.
    private lateinit var viewLocationModel: MainLocationViewModel

    // Start location tracking directly
    fun startTracking() {
        viewLocationModel.startLocationTracking() // Let ViewModel handle everything
    }

    // Subscribe to permission changes
    private fun subscribeToLocationPermissionListener() {
        // Observing with this activity as owner delivers updates only while it is at least started
        // and removes the observer when it is destroyed.
        viewLocationModel.locationPermissionStatusLiveData.observe(this, permissionObserver)
    }

    override fun onBackPressed() {
        val thisRoute = BottomBarScreen.GoodsScreen.route
        // When currentDestinationBack is null, currentRoute is null and the else branch handles
        // the press.
        val currentRoute = currentDestinationBack?.route
        if (thisRoute == currentRoute) {

            // A second press while the flag is still set resets the bottom-sheet state, runs
            // default back handling and finishes the activity.
            if (doubleBackToExitPressedOnce) {
                OnBackPressed()
                super.onBackPressed()
                finish()
                return
            }
            this.doubleBackToExitPressedOnce = true
            Toast.makeText(
                this,
                "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u0648\u0628\u0627\u0631\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f",
                Toast.LENGTH_SHORT
            ).show()
            // Example: a press at 0 s shows the toast, a press at 1.5 s exits, but a press at 2.5
            // s finds the flag cleared and shows the toast again.
            Handler(Looper.getMainLooper()).postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)

        } else {
            // Outside the goods screen, one press resets the shared bottom-sheet state and then
            // goes back normally.
            OnBackPressed()
            super.onBackPressed()
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SentryAndroid.init below reads ZapApp.activity, so this assignment must come first.
        ZapApp.activity = this
        ZapApp.context = this
        // Must precede EventBus registration, because onLocationEvent writes through prefHelper.
        prefHelper = PrefHelper(this)

        // ViewModel that handles the location logic
        viewLocationModel = ViewModelProvider(this)[MainLocationViewModel::class.java]

        // Reading dispatchViewModel here creates it, so both requests start as soon as the
        // activity is created.
        dispatchViewModel.getTotalInfo()
        dispatchViewModel.myStatusInBroadcast()

        // Routes posted Location events to onLocationEvent; onDestroy unregisters, and registering
        // the same object twice makes EventBus throw.
        EventBus.getDefault().register(this)

        // Subscribe to location permission updates
        subscribeToLocationPermissionListener()

        // The environment here and the server tag set next both use "release", so every event from
        // this build is labelled the same way.
        SentryAndroid.init(ZapApp.activity) { options ->
            options.environment = "release"
        }
        Sentry.setTag("server", "release")

        setContent {
            ZapDriverTheme(false) {
                MainContent(
                    changePasswordViewModel = changePassViewModel,
                    changeFleetStatusViewModel = changeFleetStatusViewModel,
                    reportViewModel,
                    clientInfoViewModel,

                    shiftPolygonViewModel = shiftPolygonViewModel,
                    )
            }
        }

        // Clarity
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)

        // The identify call sits in a try block, so an exception from it is logged and onCreate
        // carries on.
        try {
            Refiner.identifyUser(Constants.fleetId.toString());
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            Log.e("Refiner", "kotlin.Unit")
        }

        // Varioqub is initialised with an AppMetrica adapter, and AppMetrica is activated right
        // after it.
        Varioqub.init(VarioqubSettings.Builder("appmetrica.YOUR_APPMETRICA_APP_ID").build(), AppMetricaAdapter(this), this)
        // Initialize AppMetrica (Application ID and reporting settings)
        // The key must be UUID-shaped or newConfigBuilder throws; this one is the nil UUID.
        val appMetricaConfig = AppMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000").build()
        AppMetrica.activate(this, appMetricaConfig)

        // Activate the fetched configuration
        Varioqub.activateConfig()
        // activateConfig runs before this fetch, so the current launch uses the configuration
        // stored earlier; the new result goes to VarioqubFetchListener.
        Varioqub.fetchConfig(VarioqubFetchListener());


        // Starts at zero and is handed to fetchInitialState as the timers' starting counter.
        var lastTimeOpened = BigInteger.valueOf(0)

        // lifecycleScope is cancelled when the activity is destroyed, which cancels every
        // collector launched inside fetchInitialState.
        lifecycleScope.launch {
            fetchInitialState(lastTimeOpened)
        }

    }

    /**
     * The Compose content of this activity: OnCreateContent, fed by this activity's view models.
     */
    @Composable
    private fun MainContent(
        changePasswordViewModel: ChangePasswordViewModel,
        changeFleetStatusViewModel: ChangeFleetStatusViewModel,
        reportViewModel: ReportViewModel,
        clientInfoViewModel: ClientInfoViewModel,
        shiftPolygonViewModel: ShiftPolygonViewModel,
    ) {
        // Only the activity is passed on; the view model parameters are not used in this body.
        OnCreateContent(this)
    }

    /**
     * Runs once the location permission is allowed and no forced update is pending: starts location
     * tracking.
     */
    suspend fun aInit() {
        // Only calls startTrackingOnCreate; being suspend, it must be called from a coroutine.
        startTrackingOnCreate()
    }

    /**
     * Restores the cached total info, broadcast status, phone number and location from the data
     * store, and runs the one-second countdown timers from lastTimeOpened. Each collector keeps
     * following its stored value, so they run side by side.
     */
    private suspend fun fetchInitialState(lastTimeOpened: BigInteger) = coroutineScope {
        // coroutineScope returns only after every child ends, and a failure in one child cancels
        // its siblings.
        launch { collectTotalInfo() }
        launch { collectStatusBroadcast() }
        launch { collectPhoneNumber() }
        launch { collectLocation() }
        // The mutable box lets countdownTimers replace the counter value in place while other code
        // keeps the same reference.
        val counter = Ref.ObjectRef<BigInteger?>()
        counter.element = lastTimeOpened
        launch { countdownTimers(counter) }
    }

    override fun onDestroy() {
        // toList() copies the list first, so removeAll never iterates the list it is removing
        // from, and the list ends up empty.
        timeWaiting.removeAll(timeWaiting.toList())
        // Unregistering before super.onDestroy stops location events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // With no thread mode given, EventBus calls this on the thread that posted the event.
    @Subscribe
    fun onLocationEvent(locationEvent: Location) {
        locationLive.value = locationEvent

        // Only latitudes above zero are persisted; e.g. 35.7 is stored, while 0.0 or -33.9 only
        // updates locationLive.
        if (locationLive.value != null && locationLive.value!!.latitude > 0) {

            prefHelper.putLat(Constant.PREF_LOCATION_LAT, locationLive.value!!.latitude.toString())
            prefHelper.putLng(Constant.PREF_LOCATION_LNG, locationLive.value!!.longitude.toString())
            // The fix time is stored as a string of its epoch-milliseconds value, next to latitude
            // and longitude.
            prefHelper.put(Constant.PREF_LOCATION_Date, locationLive.value!!.time.toString())

        }

    }
    }
