/*
 * Runs two independent requests, a fleet performance report over a start–end range and a fleet
 * review search by vendor parcel code, each by collecting its use case's flow of Resource values.
 * Each emitted Resource is turned into a fresh UiState. The report status is published as Compose
 * State and the search status as LiveData. Only a non-empty success also stores the ReportModel
 * payload in its own LiveData.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.domain.usecase.ReportUC
import com.sollevan.zap.zapdriver.domain.usecase.SearchFleetReviewUC
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.utils.Resource
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReportViewModel constructor(
    private val reportUC: ReportUC,
    private val searchFleetReviewUC: SearchFleetReviewUC

) : ViewModel() {


    /**
     * The report's request; a new report cancels the one before it. The search has searchJob, so
     * neither cancels the other.
     */
    var job: Job? = null
    var searchJob: Job? = null
    /**
     * Report status is Compose State read during composition, while search status is LiveData, so
     * screens must observe each in its own way.
     */
    private val _state = mutableStateOf(UiState())
    val reportStatus: State<UiState> = _state

    private val _stateSearchFleet = MutableLiveData(UiState())
    val searchFleetStatus: LiveData<UiState> = _stateSearchFleet

    /**
     * Holds the last successful report; it starts as a default ReportModel and is left unchanged
     * by loading, empty, error or network results.
     */
    private var _reportModel = MutableLiveData(ReportModel())
    var reportResponse: LiveData<ReportModel> = _reportModel

    /**
     * The search counterpart of _reportModel, written only on a non-empty search success.
     */
    private var _searchFleetModel = MutableLiveData(ReportModel())
    var SearchFleetResponse: LiveData<ReportModel> = _searchFleetModel

    /**
     * start and end go to reportUC unchanged; their unit and order are not checked here.
     */
    fun getFleetPerformanceReview(start: Long, end: Long) {
        job?.cancel()
        job = viewModelScope.launch {
            // launchIn(this) collects the flow as a child of job, so job?.cancel() also stops the
            // earlier collection and no stale emission overwrites _state.
            reportUC(start, end).onEach { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data.let {
                            // a missing or empty response counts as no result
                            if (result.data?.toString().isNullOrEmpty()) {
                                _state.value = UiState(
                                    isLoading = false,
                                    isSuccess = 0,
                                    isNetworkError = false,
                                )
                            } else {
                                _state.value = UiState(
                                    isLoading = false,
                                    isSuccess = 1,
                                    isNetworkError = false,
                                )
                                // Set after the success status, so the stored report is replaced
                                // only together with isSuccess 1.
                                _reportModel.value = result.data
                            }
                        }
                    }
                    is Resource.Loading -> {
                        // Fields not passed, such as isSuccess and error, take UiState's
                        // constructor defaults, so each new state drops values from the one
                        // before.
                        _state.value = UiState(
                            isLoading = true,
                            isNetworkError = false,
                        )
                    }
                    is Resource.Error -> {
                        // The report path fills the error field, whereas the search path fills
                        // isError.
                        _state.value = UiState(
                            error = result.message.toString(),
                            isLoading = false,
                            )
                    }
                    is Resource.Internet -> {
                        _state.value = UiState(
                            isNetworkError = true,
                            isLoading = false,
                        )
                    }
                    is Resource.SocketException -> {
                        // A SocketException is reported as an error carrying its message,
                        // kept apart from the Internet case.
                        _state.value = UiState(
                            error = result.message.toString(),
                            isNetworkError = false,
                            isLoading = false
                        )
                    }
                    else -> {}
                }
            }.launchIn(this)
        }
    }

    fun searchFleetReview(vendorParcelCode: BigInteger) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {

            searchFleetReviewUC(vendorParcelCode).onEach { res ->
                when (res) {
                    is Resource.Success -> {
                        res.data.let {
                            // a missing or empty response counts as no result
                            if (res.data == null || res.data == ReportModel()) {
                                _stateSearchFleet.value = UiState(isLoading = false, isSuccess = 0, isNetworkError = false)
                            } else {
                                _stateSearchFleet.value = UiState(isLoading = false, isSuccess = 1, isNetworkError = false)
                                // Written after the status, so an observer of searchFleetStatus
                                // can see isSuccess 1 before SearchFleetResponse updates.
                                _searchFleetModel.value = res.data
                            }
                        }
                    }
                    is Resource.Loading -> {
                        _stateSearchFleet.value = UiState(
                            isLoading = true,
                            isNetworkError = false
                        )

                    }
                    is Resource.Error -> {
                        _stateSearchFleet.value = UiState(
                            isError = res.message.toString(),
                            isLoading = false,
                        )
                    }

                    is Resource.Internet -> _stateSearchFleet.value =
                        UiState(isNetworkError = true, isLoading = false)

                    else -> {}
                }
            }.launchIn(this)
        }
    }
}
