/*
 * A foreground service that, once sent ACTION_START, watches permission and GPS status together,
 * stops itself when either is lost, and collects location updates every INTERVAL milliseconds.
 * Each location updates the ongoing notification and is posted as a sticky EventBus event. When
 * the driver is online, not flagged out of shift, inside the polygon and the service is running,
 * the location is also sent through LocationViewModel, packaged with the current shipments and
 * dispatch requests. The status flags and the interval live in the companion object, so other code
 * can read them. onCreate must run before start, because it builds the combined status LiveData
 * that start observes.
 */
package com.sollevan.zap.zapdriver.data.location.location_service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.sollevan.zap.zapdriver.R
import com.sollevan.zap.zapdriver.data.location.listener.GpsStatusListener
import com.sollevan.zap.zapdriver.data.location.location_provider.LocationProvider
import com.sollevan.zap.zapdriver.data.location.location_service.utils.GpsStatus
import com.sollevan.zap.zapdriver.data.location.location_service.utils.combineLatestWith
import com.sollevan.zap.zapdriver.data.location.notification.LocationNotification
import com.sollevan.zap.zapdriver.data.location.util.LocationUtil
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import com.sollevan.zap.zapdriver.data.model.ShipmentDestinationPointsItem
import com.sollevan.zap.zapdriver.data.model.Shipments
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.presentation.activity.convertGsonToTotalData
import com.sollevan.zap.zapdriver.presentation.activity.isFleetOutOfShiftDialog
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.activity.phoneNumber
import com.sollevan.zap.zapdriver.presentation.location.LocationViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.dataLiveData
import com.sollevan.zap.zapdriver.utils.DeviceMobileUtils
import com.sollevan.zap.zapdriver.utils.SomeUtils
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.constants.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class LocationService : Hilt_LocationService() {

    companion object {
        const val ACTION_START = "actionStart"
        const val ACTION_STOP = "actionStop"

        /**
         * Read once from dataLiveData.value when the companion is first loaded; it may be null and
         * nothing here refreshes it.
         */
        var totalInfo: TotalInfoNewApiModel? = dataLiveData.value

        /**
         * Milliseconds, computed once when the companion loads: sendLocationPeriodSeconds of 30
         * gives 30000; without driverSetting, Constants.timePeriod seconds are used. Later changes
         * to driverSetting have no effect unless this is reassigned.
         */
        var INTERVAL =
            if (Constants.totalInfoStatic.driverSetting != null) {
                (Constants.totalInfoStatic.driverSetting!!.sendLocationPeriodSeconds.times(
                    1000
                )).toLong()
            } else {
                ((Constants.timePeriod).times(1000)).toLong()
            }

        var isTrackingRunning = false
            private set
        var isServiceRunning = false
            private set
        /**
         * Both flags start false and are written only by the status handlers;
         * eitherPermissionOrGpsIsDisabled reads them to decide whether to stop.
         */
        var permissionIsGranted = false
        var gpsIsEnabled = false
    }

    @Inject
    lateinit var notification: LocationNotification
    /**
     * Assigned in onCreate; calling start before onCreate would throw because this is still
     * uninitialized.
     */
    private lateinit var gpsAndPermissionStatusLiveData: LiveData<Pair<PermissionStatus, GpsStatus>>
    /**
     * Kept so that starting collection again cancels the earlier collector first.
     */
    private var locationJob: Job? = null

    @Inject
    lateinit var location: LocationProvider
    lateinit var otherLocation: Location
    lateinit var locationManager: LocationManager
    @Inject
    lateinit var locationViewModel: LocationViewModel

    /**
     * Runs on every combined emission. The handlers update the flags before stopServiceIfNeeded
     * reads them, so the stop decision always uses the latest pair.
     */
    private val pairObserver = Observer<Pair<PermissionStatus, GpsStatus>> { (permissionStatus, gpsStatus) ->
        handlePermissionStatus(permissionStatus)
        handleGpsStatus(gpsStatus)
        stopServiceIfNeeded()
    }

    /**
     * A status that is neither Granted nor Denied leaves the flag as it was.
     */
    private fun handlePermissionStatus(permissionStatus: PermissionStatus) {
        if (permissionStatus is PermissionStatus.Granted) {
            permissionIsGranted = true
        } else if (permissionStatus is PermissionStatus.Denied) {
            permissionIsGranted = false
            // Show notification
            showPermissionIsMissingNotification()
        }
    }

    private fun handleGpsStatus(gpsStatus: GpsStatus) {
        if (gpsStatus is GpsStatus.Enabled) {
            gpsIsEnabled = true
        } else if (gpsStatus is GpsStatus.Disabled) {
            gpsIsEnabled = false
            showGpsIsDisabledNotification()
        }
    }

    /**
     * Stops when either flag is false. Because both flags start false, the service stops unless
     * the first emission reports both Granted and Enabled.
     */
    private fun stopServiceIfNeeded() {
        if (eitherPermissionOrGpsIsDisabled()) {
            stopSelf()
        }
    }

    /**
     * The tap opens the system location settings. Id 3 keeps this alert separate from the
     * permission alert, which uses id 2.
     */
    private fun showGpsIsDisabledNotification() {
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
            PendingIntent.FLAG_IMMUTABLE
        )
        notification.createAlertNotification(
            3,
            getString(R.string.gps_required_title),
            getString(R.string.gps_required_body),
            pendingIntent
        )
    }

    /**
     * The package URI makes the settings screen open on this app's own details page.
     */
    private fun showPermissionIsMissingNotification() {
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null)
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
        notification.createAlertNotification(
            2,
            getString(R.string.permission_required_title),
            getString(R.string.permission_required_body),
            pendingIntent
        )
    }

    private fun startForeground() {
        // Clears any leftover permission or GPS alert before the ongoing notification with id 1 is
        // shown; both branches make the same call.
        notification.cancelAlertNotification()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(
                1,
                notification.createNotification()
            )
        } else {
            startForeground(
                1,
                notification.createNotification()
            )
        }
    }

    private fun startObservingGpsAndPermissionStatus() {
        gpsAndPermissionStatusLiveData.observe(this, pairObserver)
    }

    private fun observe() {
        observeLocation()
    }


    private fun observeLocation() {
        // Without this cancel, a second ACTION_START would leave two collectors sending duplicate
        // locations.
        locationJob?.cancel()
        locationJob = lifecycleScope.launch {
            // With collectLatest, a new location cancels the block still running for the older one
            // at its next suspension point.
            location.getLocation(INTERVAL).collectLatest { location: Location ->
                isFakeLocationEnable(location)
                notification.updateContentText(
                    location.latitude,
                    location.longitude,
                    DateUtil.getCurrentDatePersianMMDDYYmmss()
                )
                // Posted as sticky, so subscribers that register later still receive the last
                // location.
                EventBus.getDefault().postSticky(location)

                // The !! on isFleetOutOfShiftDialog and isOnline throws if either LiveData has no
                // value yet, and the exception ends the collection.
                if ((!isFleetOutOfShiftDialog.value!!) && LocationUtil.isMyServiceRunning(LocationService::class.java)
                    && LocationUtil.isPointInsidePolygon(Pair(location.longitude, location.latitude)) && isOnline.value!!
                ) {

                    var sendLocationList: MutableList<DispatchRequestsItem> =
                        mutableListOf<DispatchRequestsItem>()

                    var shipments: ArrayList<Shipments> = arrayListOf<Shipments>()
                    val shipmentDestinationPoints =
                        Constants.totalInfoStatic.shipmentDestinationPoints
                    val mapShipmentDestinationPoints: HashSet<Int?> = HashSet<Int?>()
                    val shipmentID: MutableList<ShipmentDestinationPointsItem> =
                        mutableListOf<ShipmentDestinationPointsItem>()
                    val dispatchRequestsItems: MutableList<DispatchRequestsItem> =
                        mutableListOf<DispatchRequestsItem>()
                    // HashSet.add returns false for an id it has already seen, so only the first
                    // point per shipmentId is kept; for example, ids 5, 5, 7 keep one 5 and the 7.
                    shipmentID.addAll(shipmentDestinationPoints.filter { e -> mapShipmentDestinationPoints.add(e.shipmentId) })
                    try {
                        // Requests are gathered in the order pickup, delivery, return.
                        sendLocationList.addAll(Constants.totalInfoStatic.pickupDispatchRequests)
                        sendLocationList.addAll(Constants.totalInfoStatic.deliveryDispatchRequests)
                        sendLocationList.addAll(Constants.totalInfoStatic.returnDispatchRequests)
                        // Each copy carries only the two parcel codes; all other fields of the
                        // request are dropped.
                        dispatchRequestsItems.addAll(sendLocationList.map {
                            DispatchRequestsItem(
                                parcelReferenceCode = it.parcelReferenceCode,
                                vendorParcelCode = it.vendorParcelCode
                            )
                        })


                        // Every shipment shares the same request list and takes the vendorId of
                        // the first request. If there are shipments but no requests,
                        // sendLocationList[0] throws, so shipments stays empty. If there are no
                        // shipments, the lambda never runs.
                        shipments.addAll(shipmentID.map {
                            Shipments(
                                it.shipmentId, sendLocationList[0].vendorId, dispatchRequestsItems
                            )
                        })
                    } catch (e: Exception) {
                        // The location is sent without shipments when they cannot be built
                    }

                    // convertGsonToTotalData.value!! throws if that LiveData is still empty.
                    val prepare = SendLocationNewMethodRM(
                        shipments = shipments,
                        createDate = DateUtil.getCurrentDateTime(),
                        createDatePersian = DateUtil.getCurrentDatePersianMMDDYYmmssAsLong(),
                        latitude = location.latitude,
                        longitude = location.longitude,
                        locationTypeId = LocationUtil.getLocationType(),
                        name = convertGsonToTotalData.value!!.fleet?.driverName,
                        mobileModel = DeviceMobileUtils.getDeviceName(),
                        androidVersion = android.os.Build.VERSION.SDK_INT.toString(),
                        appVersion = "236",
                        imei = DeviceMobileUtils.getIMEI(),
                        fleetId = Constants.fleetId,
                        customerId = convertGsonToTotalData.value!!.fleet?.customerId,
                        fleetStatusId = Constants.fleetStatusId,
                        speed = location.speed,
                        locationAccuracy = location.accuracy,
                        userName = phoneNumber.value,
                    )
                    // The list is emptied before the add, so each call sends only the newest
                    // payload.
                    Constants.sendLocationList.removeAll(Constants.sendLocationList.toList())
                    Constants.sendLocationList.add(prepare)
                    // Records when the most recent location was queued for sending.
                    Constants.lastLocatoinTime = DateUtil.getCurrentDatePersianMMDDYYmmssAsLong()
                    locationViewModel.sendLocation(
                        SomeUtils.header,
                        Constants.sendLocationList
                    )
                }
            }
        }

    }


    @SuppressLint("ScheduleExactAlarm")
    override fun onCreate() {
        super.onCreate()
        otherLocation = Location(Location("GPS"))
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Pairs the latest permission status with the latest GPS status, so the observer sees both
        // values together.
        gpsAndPermissionStatusLiveData =
            PermissionStatusListener(application!!)
                .combineLatestWith(GpsStatusListener(this.application))
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // After the system restarts the service under START_STICKY, the intent is null, so neither
        // branch runs and tracking does not resume by itself.
        when (intent?.action) {
            ACTION_START -> {
                start()
            }

            ACTION_STOP -> stop()
        }


        /**
         * Make sure that this service is restarted after being
         * terminated by the system
         */
        return START_STICKY
    }

    private fun eitherPermissionOrGpsIsDisabled(): Boolean {
        return !gpsIsEnabled || !permissionIsGranted
    }

    /**
     * Order: status watching is registered first, then the service goes foreground, then location
     * collection begins.
     */
    fun start() {
        startObservingGpsAndPermissionStatus()
        startForeground()
        observe()
    }

    /**
     * stopForeground is called only on Android N and later. The job is cancelled after stopSelf.
     */
    fun stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        stopSelf()
        locationJob?.cancel()
    }
}
