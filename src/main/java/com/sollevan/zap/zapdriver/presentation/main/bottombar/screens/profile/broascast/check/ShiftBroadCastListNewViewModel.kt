/*
 * Turns a shift selection body into string parameters and streams the paged broadcast shifts into
 * a StateFlow that the UI reads. The state starts as PagingData.empty() until the first page
 * arrives. Each new request replaces the collector of the previous one.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class ShiftBroadCastListNewViewModel(private val repository: MoviesRepositoryImpl) : ViewModel() {

    private val _shiftListState =
        MutableStateFlow<PagingData<BroadcastResponsesItem>>(PagingData.empty())

    val shiftListState = _shiftListState

    private var shiftListJob: Job? = null

    fun getBroadCastShiftList(
        body: BroadCastShiftSelectionRM,
        driverZoneIds: ArrayList<Int>
    ) {

        // Each call launches another collector in viewModelScope. The earlier collector is
        // cancelled first, so only the latest one writes to _shiftListState.
        shiftListJob?.cancel()
        shiftListJob = viewModelScope.launch {

            // Gson leaves null fields of body out, so they send no parameter. Any non-text field
            // value that cannot be read as a string makes toMap throw inside this coroutine.
            val params: Map<String, String> = StringUtils.toMap(body)
            repository.getBroadcastShiftsList(
                params, driverZoneIds
            )
                .distinctUntilChanged()
                .cachedIn(this)
                .shareIn(this, SharingStarted.Lazily, replay = 1)
                .collect {
                    // Each new PagingData replaces the last one, and collectors of shiftListState
                    // receive it.
                    _shiftListState.value = it
                }
        }
    }
}
