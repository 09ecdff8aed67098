/*
 * Drives the driver's location screen by running three network use cases and turning their
 * Resource emissions into Compose UiState values. Each public method cancels the one shared job,
 * launches on the IO dispatcher and collects the use case's flow on the main dispatcher, so only
 * the most recently started request keeps being collected. A successful arrival submission chains
 * into getTotalInfo, which refreshes fleet and dispatch data, saves it to the data store and
 * copies it into app-wide constants and shared lists that other screens read. Location sends
 * report their outcome through state_location.
 */
package com.sollevan.zap.zapdriver.presentation.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.domain.usecase.ArrivalByDriverRepositoryUC
import com.sollevan.zap.zapdriver.domain.usecase.DriverInfoUC
import com.sollevan.zap.zapdriver.domain.usecase.SendLocationUC
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.activity.isOnline
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.generatedTime
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report._info_dispatch
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.constants.Constants.isDeactivate
import com.sollevan.zap.zapdriver.utils.constants.Constants.distance
import com.sollevan.zap.zapdriver.utils.constants.Constants.endTimes
import com.sollevan.zap.zapdriver.utils.constants.Constants.endTimes2
import com.sollevan.zap.zapdriver.utils.constants.Constants.endTimes3
import com.sollevan.zap.zapdriver.utils.constants.Constants.fleetId
import com.sollevan.zap.zapdriver.utils.constants.Constants.fleetStatusId
import com.sollevan.zap.zapdriver.utils.constants.Constants.getCurrentFleetTotalInfoPeriodSeconds
import com.sollevan.zap.zapdriver.utils.constants.Constants.minimumTimeOfSendingLocationSeconds
import com.sollevan.zap.zapdriver.utils.constants.Constants.sendLocationTimePeriod
import com.sollevan.zap.zapdriver.utils.constants.Constants.timePeriod
import com.sollevan.zap.zapdriver.utils.constants.Constants.timeStart
import com.sollevan.zap.zapdriver.utils.constants.Constants.timeStart2
import com.sollevan.zap.zapdriver.utils.constants.Constants.timeStart3
import com.sollevan.zap.zapdriver.utils.constants.Constants.totalInfoStatic
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * The three use cases are passed in, so each method only maps their Resource results to state and
 * never builds requests itself.
 */
class LocationViewModel(
    private val sendLocationUC: SendLocationUC,
    private val arrivalByDriverRepositoryUC: ArrivalByDriverRepositoryUC,
    private val totalDriverInfoUC: DriverInfoUC
) :
    ViewModel() {


    /**
     * All three requests share this one handle. Starting any of them cancels whatever request is
     * still running, whichever kind it is.
     */
    var job: Job? = null

    /**
     * Read-only state of the total-info refresh. sendLocation also writes its loading flag here.
     */
    private val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state

    /**
     * Holds the latest total-info response so the success branch can read fleet and driverSetting
     * values from one place.
     */
    private val _totalInfoModel = mutableStateOf(TotalInfoNewApiModel())


    private val _deliveryLists = mutableStateOf(listOf(DispatchRequestsItem()))
    private val _pickupLists = mutableStateOf(listOf(DispatchRequestsItem()))
    private val _returnLists = mutableStateOf(listOf(DispatchRequestsItem()))

    /**
     * Result of the last location send: empty on success or no connection, and carrying the
     * message on error.
     */
    private val _state_location = mutableStateOf(UiState())
    val state_location: State<UiState> = _state_location

    /**
     * Progress of the arrival submission, kept apart from state so the refresh it triggers doesn't
     * overwrite it.
     */
    private val _arrivalByDriverRepository = mutableStateOf(UiState())
    val arrivalByDriverRepositoryState: State<UiState> = _arrivalByDriverRepository

    fun arrivalByDriverRepository(
        headers: Map<String, String>,
        body: SubmitArrivalRM
    ) {
        // Cancelling first stops an older collection from writing stale results after this one
        // starts.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            // launchIn runs the collection as a child of this job on Main.immediate. State writes
            // land on the main thread, and cancelling job also stops the collection.
            arrivalByDriverRepositoryUC.invoke(headers, body).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _arrivalByDriverRepository.value =
                            UiState(isLoading = true)
                    }

                    is Resource.Success -> {
                        // getTotalInfo cancels the shared job, which is the one running this
                        // collection. The write below still runs because nothing suspends in
                        // between, but later emissions of this flow are not handled.
                        getTotalInfo()
                        _arrivalByDriverRepository.value =
                            UiState(isLoading = false)
                    }

                    is Resource.Error -> {
                        _arrivalByDriverRepository.value =
                            UiState(isLoading = false, error = result.message.toString())
                    }

                    is Resource.Internet -> {
                        // No connection ends loading without an error message, so the UI shows no
                        // error text.
                        _arrivalByDriverRepository.value =
                            UiState(isLoading = false)
                    }
                    else -> {}
                }
            }
                .launchIn(this + Dispatchers.Main.immediate)

        }
    }

    /**
     * Clears shared timing arrays and dispatch lists before fetching, so screens see empty data,
     * not the previous fleet's, while the request runs.
     */
    fun getTotalInfo() {
        endTimes = ArrayList()
        endTimes2 = ArrayList()
        endTimes3 = ArrayList()
        timeStart = ArrayList()
        timeStart2 = ArrayList()
        timeStart3 = ArrayList()
        _pickupLists.value = listOf()
        _deliveryLists.value = listOf()
        _returnLists.value = listOf()
        // Resets the shared delivery selection to zero because the lists it pointed into have just
        // been cleared.
        deliverySelected.value = 0.toBigInteger()
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            totalDriverInfoUC.invoke().onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        _state.value = UiState(isLoading = true)
                    }

                    is Resource.Success -> {

                        // The response is saved to the data store before the in-memory copies are
                        // made. The fleet id saved next must be present, since it is asserted
                        // non-null.
                        dataStore.storeDataTotalInfo(
                            ZapApp.context,
                            result.data!!
                        )
                        dataStore.storeFleetId(
                            ZapApp.context,
                            result.data!!.fleet?.fleetId!!.toString()
                        )

                        _totalInfoModel.value = result.data!!
                        _info_dispatch.value = result.data!!

                        // From here the response must carry fleet and driverSetting with every
                        // asserted field set. A null in any of them throws inside the collection
                        // before state is updated.
                        isDeactivate = result.data!!.fleet!!.isDeactivate
                        totalInfoStatic = result.data!!
                        totalInfoStatic.fleet = result.data!!.fleet

                        totalInfoStatic.driverSetting?.distanceToSendingApproachedStatusMeters =
                            result.data!!.driverSetting?.distanceToSendingApproachedStatusMeters

                        // The driver counts as online for any fleet status other than 10. For
                        // example, a status of 3 sets isOnline to true.
                        isOnline.value = _totalInfoModel.value.fleet?.statusId != 10


                        // These app-wide constants set how far and how often locations are sent
                        // and total info is polled, so the new server settings take effect here.
                        fleetId = _totalInfoModel.value.fleet?.fleetId!!
                        fleetStatusId = _totalInfoModel.value.fleet?.statusId!!
                        distance =
                            _totalInfoModel.value.driverSetting?.sendLocationDisplacementMeters!!
                        minimumTimeOfSendingLocationSeconds =
                            _totalInfoModel.value.driverSetting?.minimumTimeOfSendingLocationSeconds!!
                        getCurrentFleetTotalInfoPeriodSeconds =
                            _totalInfoModel.value.driverSetting?.getCurrentFleetTotalInfoPeriodSeconds!!
                        timePeriod =
                            _totalInfoModel.value.driverSetting?.sendLocationPeriodSeconds!!
                        sendLocationTimePeriod =
                            _totalInfoModel.value.driverSetting?.locationApiCallingPeriodSeconds!!

                        totalInfoStatic.driverSetting?.distanceRestrictionFromPoint =
                            _totalInfoModel.value.driverSetting?.distanceRestrictionFromPoint

                        totalInfoStatic.shipmentDestinationPoints =
                            _totalInfoModel.value.shipmentDestinationPoints
                        totalInfoStatic.pickupDispatchRequests =
                            _totalInfoModel.value.pickupDispatchRequests
                        totalInfoStatic.deliveryDispatchRequests =
                            _totalInfoModel.value.deliveryDispatchRequests
                        totalInfoStatic.returnDispatchRequests =
                            _totalInfoModel.value.returnDispatchRequests
                        // The private lists take the same dispatch lists that were just copied
                        // into totalInfoStatic.
                        _pickupLists.value = _totalInfoModel.value.pickupDispatchRequests
                        _deliveryLists.value = _totalInfoModel.value.deliveryDispatchRequests
                        _returnLists.value = _totalInfoModel.value.returnDispatchRequests
                        // Clears generatedTime through a snapshot copy, so the list isn't iterated
                        // while it is being changed.
                        generatedTime.removeAll(generatedTime.toList())

                        // Adds one countdown per pickup, in pickup order. For example, pickups
                        // with 120 and 45 seconds left give [120, 45]. Each pickup must have its
                        // remaining time set.
                        generatedTime.addAll(_pickupLists.value.map {
                            it.remainedTimeToAutomaticConfirmSeconds!!.toInt()
                        })

                        // The state is set only after all shared values and lists are written, so
                        // observers reacting to it read the finished update.
                        _state.value =
                            UiState(isLoading = false)
                    }

                    is Resource.Error -> {
                        // A failed refresh leaves the lists and timing arrays empty, since they
                        // were cleared before the request.
                        _state.value =
                            UiState(isLoading = false, error = result.message.toString())
                    }

                    is Resource.Internet -> {
                        _state.value = UiState(isLoading = false)
                    }
                    else -> {}
                }
            }
                .launchIn(this + Dispatchers.Main.immediate)
        }
    }

    /**
     * Sends a batch of location points. The call cancels any running refresh or arrival request,
     * because it replaces the shared job.
     */
    fun sendLocation(
        headers: Map<String, String>,
        body: List<SendLocationNewMethodRM>
    ) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            sendLocationUC.invoke(headers, body).onEach { result ->
                when (result) {
                    is Resource.Loading -> {
                        // Loading is reported on state, the same state getTotalInfo drives, while
                        // the outcomes below go only to state_location.
                        _state.value = UiState(isLoading = true)
                    }

                    is Resource.Success -> {
                        // Success and no-connection both reset state_location to an empty UiState,
                        // so observers can't tell the two apart from this state.
                        _state_location.value = UiState()
                    }

                    is Resource.Error -> {
                        // On error only the message is set, with isLoading left at its default.
                        _state_location.value = UiState(
                            error = result.message.toString(),
                        )
                    }

                    is Resource.Internet -> {
                        _state_location.value = UiState()
                    }
                    else -> {}
                }
            }
                .launchIn(this + Dispatchers.Main.immediate)
        }
    }


}
