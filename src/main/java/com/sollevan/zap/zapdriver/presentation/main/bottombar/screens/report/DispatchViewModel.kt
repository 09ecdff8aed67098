/*
 * Backs the driver's dispatch screens. Each public request method invokes one use case and hands
 * its result flow to a matching collector function, which receives this ViewModel so it can fill
 * the internal state and LiveData fields; Compose screens read the public State views over those
 * fields. Most requests share the single job field and cancel its previous launcher before
 * starting. getTotalInfo has its own totalInfoJob, while myStatusInBroadcast, swapByDriver and
 * getOperationFailureReasonList track none. The use case is invoked on Dispatchers.IO, but
 * collection runs in viewModelScope on the main dispatcher, so collectors update state on the main
 * thread.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.model.CaptchaModel
import com.sollevan.zap.zapdriver.data.model.DispatchDetails
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.data.model.ReasonListModelItem
import com.sollevan.zap.zapdriver.data.model.ReportDetailsModel
import com.sollevan.zap.zapdriver.data.model.SendDeliveryRM
import com.sollevan.zap.zapdriver.data.model.SendPickupModel
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulPickupRM
import com.sollevan.zap.zapdriver.data.model.SendUnsuccessfulRM
import com.sollevan.zap.zapdriver.data.model.ShipmentDestinationPointsItem
import com.sollevan.zap.zapdriver.data.model.SubmitArrivalRM
import com.sollevan.zap.zapdriver.data.model.SubmitPickupRM
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.domain.model.NotPickupReasonListModel
import com.sollevan.zap.zapdriver.domain.usecase.ArrivalByDriverRepositoryUC
import com.sollevan.zap.zapdriver.domain.usecase.DeliveryStatusByDriverUC
import com.sollevan.zap.zapdriver.domain.usecase.DispatchDetailsUC
import com.sollevan.zap.zapdriver.domain.usecase.DispatchRequestResultUC
import com.sollevan.zap.zapdriver.domain.usecase.DriverInfoUC
import com.sollevan.zap.zapdriver.domain.usecase.PickupResultRepositoryUC
import com.sollevan.zap.zapdriver.domain.usecase.ReasonListRepositoryUC
import com.sollevan.zap.zapdriver.domain.usecase.SubmitUnsuccessfulDeliveryUC
import com.sollevan.zap.zapdriver.domain.usecase.SwapByDriverUC
import com.sollevan.zap.zapdriver.domain.usecase.UnsuccessfulPickupByDriverUC
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.ShfitAndPolygonUseCase
import com.sollevan.zap.zapdriver.presentation.activity.dataStore
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.deliverySelected
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.parcel.tabs.pickup.pickupListsSelected
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.constants.Constants

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/**
 * The constructor takes one use case per remote operation, and there is no init block, so nothing
 * is requested until a public method is called.
 */
class DispatchViewModel(
    private val ShfitAndPolygonUseCase: ShfitAndPolygonUseCase,
    private val dispatchDetailsUC: DispatchDetailsUC,
    private val dispatchRequestResultUC: DispatchRequestResultUC,
    private val swapByDriverUC: SwapByDriverUC,
    private val deliveryStatusByDriverUC: DeliveryStatusByDriverUC,
    private val pickupResultRepositoryUC: PickupResultRepositoryUC,
    private val reasonListRepositoryUC: ReasonListRepositoryUC,
    private val unsuccessfulPickupByDriverUC: UnsuccessfulPickupByDriverUC,
    private val submitUnsuccessfulDelivery: SubmitUnsuccessfulDeliveryUC,
    private val arrivalByDriverRepositoryUC: ArrivalByDriverRepositoryUC,
    private val totalDriverInfoUC: DriverInfoUC,
) : ViewModel() {

    /**
     * Holds the broadcast validation for the screen; the function of the same name below fills it,
     * and Kotlin allows both because properties and functions are resolved separately.
     */
    val myStatusInBroadcast = mutableStateOf(ValidationStatusFleetShift())
    fun myStatusInBroadcast() {
        // Collects straight in viewModelScope with no job, so every call starts another collection
        // that runs alongside earlier ones until its flow ends or the ViewModel is cleared.
        ShfitAndPolygonUseCase.invoke().onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    // Only isLoading changes here, and Success below doesn't touch error either,
                    // so an earlier error text stays in the state after a later success.
                    myStatusInBroadcast.value = myStatusInBroadcast.value.copy(isLoading = true)
                }

                is Resource.Success -> {

                    // A Success must carry data; !! throws NullPointerException on null, and that
                    // exception ends this collection.
                    val data = result.data!!
                    myStatusInBroadcast.value =
                        myStatusInBroadcast.value.copy(isLoading = false, validation = data, success = true)

                    // Mirrors the result into the process-wide Constants flag and persists it as
                    // the text "true" or "false", not a Boolean, e.g. data = false stores "false".
                    if (data) {
                        Constants.codeStatusBroadCast = true
                        dataStore.storeStatus(ZapApp.context, "true")
                    } else {
                        Constants.codeStatusBroadCast = false
                        dataStore.storeStatus(ZapApp.context, "false")
                    }

                }

                is Resource.Error -> {
                    // Only Error forces validation to false; message.toString() turns a null
                    // message into the text "null".
                    myStatusInBroadcast.value =
                        myStatusInBroadcast.value.copy(error = result.message.toString(), isLoading = false, validation = false)
                }

                is Resource.SocketException -> {
                    // SocketException leaves validation and success as they were, so a check that
                    // passed earlier still reads true alongside the new error.
                    myStatusInBroadcast.value =
                        myStatusInBroadcast.value.copy(error = result.message.toString(), isLoading = false)
                }

                is Resource.NoContent -> {
                    // Handled like SocketException: previous validation and success are kept.
                    myStatusInBroadcast.value =
                        myStatusInBroadcast.value.copy(error = result.message.toString(), isLoading = false)
                }
                else -> {}
            }

        }.launchIn(viewModelScope)
    }

    /**
     * total driver info; clears the current dispatch lists before loading
     * */
    internal val _state = mutableStateOf(UiState())
    val state: State<UiState> = _state
    private var _dispatchModel = MutableLiveData(TotalInfoNewApiModel())
    var dispatch_response: LiveData<TotalInfoNewApiModel> = _dispatchModel
    val _totalInfoModel = mutableStateOf(TotalInfoNewApiModel())
    /**
     * remember returns this same MutableState on every recomposition, so screens observe the live
     * _totalInfoModel rather than a snapshot.
     */
    val totalInfoModel: State<TotalInfoNewApiModel> @Composable get() = remember { _totalInfoModel }
    fun getTotalInfo() {
        // New ArrayLists replace the six shared time lists, so entries from the previous load
        // don't carry over; code that kept a reference to an old list still sees the old contents.
        Constants.endTimes = ArrayList()
        Constants.endTimes2 = ArrayList()
        Constants.endTimes3 = ArrayList()
        Constants.timeStart = ArrayList()
        Constants.timeStart2 = ArrayList()
        Constants.timeStart3 = ArrayList()
        // The lists become empty here, unlike their initial values of one default item each, so
        // after a reset a screen sees no rows at all.
        _pickupLists.value = listOf()
        _deliveryLists.value = listOf()
        _shipmentLists.value = listOf()
        _returnLists.value = listOf()
        // Selections are reset too: the delivery selection returns to zero and every selected
        // pickup is removed. removeAll is given a copy, so it is never passed the same list it is
        // changing.
        deliverySelected.value = BigInteger.valueOf(0)
        pickupListsSelected.removeAll(pickupListsSelected.toMutableList())


        totalInfoJob?.cancel()
        // Only a newer total-info load cancels this one, so the other requests, which share job,
        // cannot stop it after the lists above were emptied. Only the call to invoke() runs on
        // Dispatchers.IO. launchIn starts the collection as a child of totalInfoJob on the main
        // dispatcher, so cancelling it also stops the collection, and collector callbacks run on
        // the main thread.
        totalInfoJob = viewModelScope.launch(Dispatchers.IO) {
            totalDriverInfoUC.invoke().onEach(getTotalInfoCollector(this@DispatchViewModel)).launchIn(this + Dispatchers.Main.immediate)
        }

    }

    /**
     * get dispatch details
     * */
    internal val _dispatchDetailsstate = mutableStateOf(UiState())
    val dispatchDetailsStatus: State<UiState> = _dispatchDetailsstate
    internal var _getDispatchDetailsResult = MutableLiveData(DispatchDetails())
    var dispatchDetailsResponse: LiveData<DispatchDetails> = _getDispatchDetailsResult
    /**
     * dispatchDetailsUC is called with a String id here, an Int in submitReturnToStore and a Long
     * in getOperationFailureReasonList, each with a different collector, so the argument type
     * decides which invoke overload runs.
     */
    fun getDispatchDetails(id: String) {
        // Cancelling job stops only a launcher that hasn't reached launchIn yet. The collection is
        // launched in viewModelScope, not under job, so one that has already started keeps running
        // and still writes its state.
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            dispatchDetailsUC.invoke(id).onEach(getDispatchDetailsCollector(this@DispatchViewModel)).launchIn(viewModelScope)
        }
    }


    /**
     * submit return request,return status,and submit return to store
     * */
    internal val _submitReturnToStore = mutableStateOf(UiState())
    val submitReturnToStore: State<UiState> = _submitReturnToStore
    /**
     * Same details use case with an Int id, but the result goes to submitReturnToStoreCollector
     * instead of the details collector.
     */
    fun submitReturnToStore(id: Int) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            dispatchDetailsUC.invoke(id).onEach(submitReturnToStoreCollector(this@DispatchViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * swap request result
     * */
    internal val _swapByDriverstate = mutableStateOf(UiState())
    val swapByDriverStatus: State<UiState> = _swapByDriverstate
    fun swapByDriver(headers: MutableMap<String, String>, body: SendDeliveryRM) {
        // Without a location the call does nothing: no request is sent and swapByDriverStatus
        // keeps its last value. The launch is not stored in job, so later requests never cancel
        // it.
        if (body.location != null) {
            viewModelScope.launch(Dispatchers.IO) {
                swapByDriverUC.invoke(headers, body).onEach(swapByDriverCollector(this@DispatchViewModel)).launchIn(viewModelScope)
            }
        }
    }

    internal val _deliveryStatusByDriverstate = mutableStateOf(UiState())
    val deliveryStatusByDriverStatus: State<UiState> = _deliveryStatusByDriverstate
    /**
     * This shares job with the other submissions, so starting one of them right after this call
     * can cancel this launcher before it reaches the use case.
     */
    fun deliveryStatusByDriver(headers: MutableMap<String, String>, body: SendDeliveryRM) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            deliveryStatusByDriverUC.invoke(headers, body).onEach(deliveryStatusByDriverCollector(this@DispatchViewModel))
                .launchIn(viewModelScope)
        }
    }


    /**
     * submit pickup request with result
     * */
    internal val _pickupResultstate = mutableStateOf(UiState())
    val pickupResultStatus: State<UiState> = _pickupResultstate
    private val _unconirmedParcelstate = mutableStateOf(UiState())
    val unconirmedParcelStatus: State<UiState> = _unconirmedParcelstate
    internal var _unconirmedParcelResult = MutableLiveData(SendPickupModel())
    var unconirmedParcelResponse: LiveData<SendPickupModel> = _unconirmedParcelResult
    /**
     * Pickup submissions go to pickupResultCollector; like the other job-tracked calls, this call
     * replaces whatever request job held.
     */
    fun pickupResult(headers: MutableMap<String, String>, body: SubmitPickupRM) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            pickupResultRepositoryUC.invoke(headers, body).onEach(pickupResultCollector(this@DispatchViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * get reason list
     * */
    internal val _reasonListstate = mutableStateOf(UiState())
    val reasonListStatus: State<UiState> = _reasonListstate
    /**
     * Starts as one default ReasonListModelItem, not an empty list, so a screen that renders
     * before the load finishes sees a single default entry.
     */
    internal var _getReasonlistModel = mutableStateOf(listOf(ReasonListModelItem()))
    val getReasonlistModel: State<List<ReasonListModelItem>> @Composable get() = remember { _getReasonlistModel }
    fun getReasonList(id: String) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            reasonListRepositoryUC.invoke(id).onEach(getReasonListCollector(this@DispatchViewModel)).launchIn(viewModelScope)
        }
    }

    /**
     * get not pickup repository + result
     * */
    internal val _notPickupReasonListstate = mutableStateOf(UiState())
    val notPickupReasonListstate: State<UiState> = _notPickupReasonListstate
    internal val _unsuccessfulPickupByDriverState = mutableStateOf(UiState())
    val unsuccessfulPickupByDriverStatus: State<UiState> = _unsuccessfulPickupByDriverState
    private var _unsuccessfulPickupByDriverModel = MutableLiveData(CaptchaModel())
    var unsuccessfulPickupByDriver_response: LiveData<CaptchaModel> = _unsuccessfulPickupByDriverModel
    fun unsuccessfulPickupByDriver(headers: MutableMap<String, String>, body: SendUnsuccessfulPickupRM) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            unsuccessfulPickupByDriverUC.invoke(headers, body).onEach(unsuccessfulPickupByDriverCollector(this@DispatchViewModel))
                .launchIn(viewModelScope)
        }
    }

    /**
     * submit unsuccessful delivery
     * */

    internal val _submitUnsuccessfulDeliveryState = mutableStateOf(UiState())
    val submitUnsuccessfulDeliveryStatus: State<UiState> = _submitUnsuccessfulDeliveryState
    /**
     * submitUnsuccessfulDelivery is the use-case field, not a method; its result goes to
     * unsuccessfulDeliveryCollector.
     */
    fun unsuccessfulDelivery(headers: MutableMap<String, String>, body: SendUnsuccessfulRM) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            submitUnsuccessfulDelivery.invoke(headers, body).onEach(unsuccessfulDeliveryCollector(this@DispatchViewModel)).launchIn(viewModelScope)
        }
    }


    internal val _dispatchRequestResultstate = mutableStateOf(UiState())
    val dispatchRequestResultStatus: State<UiState> = _dispatchRequestResultstate
    internal var _getDispatchRequestResult = MutableLiveData(ReportDetailsModel())
    var dispatchRequestResponse: LiveData<ReportDetailsModel> = _getDispatchRequestResult
    /**
     * A Compose-facing holder for the dispatch request result, kept apart from the LiveData above.
     * The function below shares its name, and getReasonlistModelModel exposes it.
     */
    internal var getDispatchRequestResult = mutableStateOf(ReportDetailsModel())
    val getReasonlistModelModel: State<ReportDetailsModel> @Composable get() = remember { getDispatchRequestResult }
    fun getDispatchRequestResult(id: String) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            dispatchRequestResultUC.invoke(id).onEach(getDispatchRequestResultCollector(this@DispatchViewModel)).launchIn(viewModelScope)
        }
    }


    internal val _OperationFailureReasonLists = mutableStateOf(listOf(NotPickupReasonListModel()))
    val operationFailureReasonList: State<List<NotPickupReasonListModel>> @Composable get() = remember { _OperationFailureReasonLists }
    fun getOperationFailureReasonList(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // id must be decimal digits that fit in a Long. Otherwise toLong throws
            // NumberFormatException inside the launched coroutine, not at the caller. This launch
            // is not stored in job, so other requests never cancel it.
            dispatchDetailsUC.invoke(id.toLong()).onEach(getOperationFailureReasonListCollector(this@DispatchViewModel))
                .launchIn(viewModelScope)
        }
    }


    /**
     * lists of  dispatch:pickup,delivery,return
     */
    val _pickupLists = mutableStateOf(listOf(DispatchRequestsItem()))
    /**
     * The backing states are public and are written directly by getTotalInfo and the collectors.
     * The getters only wrap them in remember, so they can be read only from a composable.
     */
    val pickupLists: State<List<DispatchRequestsItem>> @Composable get() = remember { _pickupLists }

    val _deliveryLists = mutableStateOf(listOf(DispatchRequestsItem()))
    val deliverList: State<List<DispatchRequestsItem>> @Composable get() = remember { _deliveryLists }

    val _returnLists = mutableStateOf(listOf(DispatchRequestsItem()))
    val returnLists: State<List<DispatchRequestsItem>> @Composable get() = remember { _returnLists }

    /**
     * Shipment destination points have no State view here; getTotalInfo empties them together with
     * the three dispatch lists.
     */
    val _shipmentLists = mutableStateOf(listOf(ShipmentDestinationPointsItem()))


    /**
     * Holds the launcher of the latest request. swapByDriver, getOperationFailureReasonList and
     * getTotalInfo (which has totalInfoJob) neither cancel nor replace it, so they run alongside
     * whatever request it holds.
     */
    var job: Job? = null
    /**
     * Null until the first getTotalInfo call; no other method reads or cancels it.
     */
    var totalInfoJob: Job? = null

    internal val _arrivalByDriverRepository = mutableStateOf(UiState())
    val arrivalByDriverRepositoryState: State<UiState> = _arrivalByDriverRepository
    /**
     * Arrival results go to arrivalByDriverRepositoryCollector. Because this call cancels the
     * shared job first, an earlier request whose launcher hasn't started collecting yet is
     * dropped.
     */
    fun arrivalByDriverRepository(headers: MutableMap<String, String>, body: SubmitArrivalRM) {
        job?.cancel()
        job = viewModelScope.launch(Dispatchers.IO) {
            arrivalByDriverRepositoryUC.invoke(headers, body).onEach(arrivalByDriverRepositoryCollector(this@DispatchViewModel))
                .launchIn(viewModelScope)
        }
    }
}
