/*
 * Loads and holds the data behind the broadcast screen: a shift header, shift lists filtered by
 * day, area, time slot and zones, and area polygons for the filter sheet. Each loader calls an
 * overload of the one use case and collects its Resource flow in viewModelScope. It folds each
 * emission into its own Compose state with copy, so fields a branch does not name keep their
 * earlier values. onUiEvent records filter selections in stateGetPolygon and list. On
 * OnFilterComplete it builds a request from those selections and calls getBroadcastShiftSelection.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.domain.usecase.broadcast.BroadcastHeaderUseCase
import com.sollevan.zap.zapdriver.presentation.login.state.UiState
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.bottom_shift_filter.FilterSelectionUiEvent
import com.sollevan.zap.zapdriver.utils.Resource
import com.sollevan.zap.zapdriver.utils.constants.Constants
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BroadCastViewModel constructor(private val getAppBroadcastHeaderUseCase: BroadcastHeaderUseCase) :
    ViewModel() {
    /**
     * Always replaced whole rather than copied, so each write resets every field it does not name
     * to the UiState defaults.
     */
    val broadCastState = mutableStateOf(UiState())
    val stateBroadcastHeader = mutableStateOf(ShiftHeaderUiState())
    /**
     * Holds the fetched polygons and also the filter selections (menu item, polygon id, time slot,
     * zone ids, activation) that OnFilterComplete reads back.
     */
    val stateGetPolygon = mutableStateOf(PolygonUiState())
    val shiftListUiState = mutableStateOf(ShiftListUiState())
    /**
     * Zone id selection that onUiEvent changes in place; stateGetPolygon.driverZoneIds is pointed
     * at this same ArrayList object after each change.
     */
    var list: ArrayList<Int>? = ArrayList()
    private val _getShiftSelectionRepository = mutableStateOf(UiState())
    val getShiftSelectionRepository: State<UiState> = _getShiftSelectionRepository

    fun getAppBroadcastHeader() {

        // Each call starts a new collection, so overlapping calls all write stateBroadcastHeader
        // in the order their emissions arrive; collection stops when viewModelScope is cancelled.
        getAppBroadcastHeaderUseCase.invoke().onEach { response ->
            when (response) {
                is Resource.Loading -> {
                    // copy keeps any earlier error message while the new request loads.
                    stateBroadcastHeader.value =
                        stateBroadcastHeader.value.copy(isLoading = true)
                }
                is Resource.Error -> {
                    // message.toString() gives the text "null" when the Resource has no message,
                    // so error is set to a string after any failed load.
                    stateBroadcastHeader.value = stateBroadcastHeader.value.copy(
                        isLoading = false,
                        error = response.message.toString()
                    )
                }
                is Resource.Internet -> {
                    stateBroadcastHeader.value = stateBroadcastHeader.value.copy(
                        isLoading = false,
                        error = response.message.toString()
                    )

                }
                is Resource.SocketException -> {
                    stateBroadcastHeader.value = stateBroadcastHeader.value.copy(
                        isLoading = false,
                        error = response.message.toString()
                    )
                }
                is Resource.NoContent -> {
                }
                is Resource.Success -> {
                    // Success must carry data; the !! throws inside the collector when it is null.
                    stateBroadcastHeader.value = stateBroadcastHeader.value.copy(
                        isLoading = false,
                        shiftHeaderData = response.data!!,
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Requests one page of shifts, sending a null list as an empty one; shiftListUiState holds the
     * page and broadCastState a coarser loading/success flag for the same request.
     */
    fun getBroadcastShiftSelection(body: BroadCastShiftSelectionRM, list: ArrayList<Int>?) {

        getAppBroadcastHeaderUseCase.invoke(body, list ?: arrayListOf()).onEach { response ->
            Log.e("result", "result :" + response.message)
            when (response) {
                is Resource.Loading -> {
                    // success goes back to false so the UI sees no success while the new page
                    // loads.
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = true,
                        success = false
                    )
                    broadCastState.value = UiState(isLoading = true)
                }
                is Resource.Success -> {
                    // lastDayId records the day of the request that succeeded and takes
                    // body.dateId, which must be non-null here.
                    val mDateId = lastDayId
                    mDateId.intValue = body.dateId!!
                    // dataList is emptied only when checkUpdate is true, and the flag is turned
                    // off, so this happens once per time the flag is set.
                    if (checkUpdate.value == true) {
                        dataList.removeAll(dataList.toList())
                        dataList.clear()
                        checkUpdate.value = false
                    }
                    broadCastState.value =
                        UiState(isLoading = false, isSuccess = 1)
                    // shiftListData is first set to null and then to response.data; the final
                    // state holds the new page, which may itself be null since no !! is applied.
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = false,
                        success = true,
                        shiftListData = null
                    )
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = false,
                        success = true,
                        shiftListData = response.data,
                    )
                }
                is Resource.Internet -> {
                    // Unlike Error and SocketException, this branch also sets success to false;
                    // those two leave success as it was.
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = false, success = false,
                        error = response.message.toString()
                    )
                }
                is Resource.Error -> {
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = false,
                        error = response.message.toString()
                    )
                }
                is Resource.SocketException -> {
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = false,
                        error = response.message.toString()
                    )

                }
                else -> {
                    // Catches each Resource case not listed above, including NoContent, and clears
                    // both loading flags without setting an error.
                    shiftListUiState.value = shiftListUiState.value.copy(
                        isLoading = false,
                        success = false
                    )
                    broadCastState.value = UiState(isLoading = false)
                }
            }
        }.launchIn(viewModelScope)

    }

    fun getPolygonByAreaType(list: List<Int>?) {
        getAppBroadcastHeaderUseCase.invoke(list ?: listOf()).onEach { response ->
            when (response) {
                is Resource.Loading -> {
                    stateGetPolygon.value = stateGetPolygon.value.copy(
                        isLoading = true
                    )
                }
                is Resource.Error -> {
                    stateGetPolygon.value = stateGetPolygon.value.copy(
                        isLoading = false,
                        error = response.message.toString(),
                    )
                }
                is Resource.Internet -> {
                    stateGetPolygon.value = stateGetPolygon.value.copy(
                        isLoading = false,
                        error = response.message.toString(),
                    )

                }

                is Resource.SocketException -> {
                    stateGetPolygon.value = stateGetPolygon.value.copy(
                        isLoading = false,
                        error = response.message.toString(),
                    )
                }
                is Resource.NoContent -> {
                    // NoContent becomes an error with a fixed message, and earlier polygonData
                    // stays in the state.
                    stateGetPolygon.value = stateGetPolygon.value.copy(
                        isLoading = false,
                        error = "اطلاعاتی یافت نشد",
                    )
                }
                is Resource.Success -> {
                    stateGetPolygon.value = stateGetPolygon.value.copy(
                        isLoading = false,
                        polygonData = response.data!!,
                    )
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Applies one filter-sheet event; most branches only copy a field into stateGetPolygon, while
     * OnTabItemSelected and OnFilterComplete start requests.
     */
    fun onUiEvent(filterSelectionUiEvent: FilterSelectionUiEvent) {
        when (filterSelectionUiEvent) {
            is FilterSelectionUiEvent.OnDropDownItemSelected -> {
                // Stores the shown menu text together with its id; OnFilterComplete sends
                // polyGonId and treats -1 as no selection.
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    selectedItemMenu = filterSelectionUiEvent.inputValue,
                    polyGonId = filterSelectionUiEvent.inputValueId
                )
            }
            is FilterSelectionUiEvent.OnValueChangedPickerShift -> {
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    timeSlotValue = filterSelectionUiEvent.inputValue,
                )
            }
            is FilterSelectionUiEvent.OnValueChangedTagFilterView -> {
                // Toggle the tag: remove it when already selected, otherwise add it
                if (!list.isNullOrEmpty()) {
                    // With list [3, 7], inputValue 7 gives [3] and inputValue 9 gives [3, 7, 9];
                    // remove takes the value, not an index.
                    if (list!!.contains(filterSelectionUiEvent.inputValue)) {
                        list!!.remove(filterSelectionUiEvent.inputValue)
                    } else {
                        list!!.add(filterSelectionUiEvent.inputValue)
                    }
                } else {
                    // An empty list just gains the value, so [] becomes [4].
                    list!!.add(filterSelectionUiEvent.inputValue)
                }
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    driverZoneIds = list
                )
            }
            is FilterSelectionUiEvent.OnTagFilterViewActivate -> {
                // OnTagFilterViewActivate and OnTagFilterActivate write the same isActivate field.
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    isActivate = filterSelectionUiEvent.inputValue
                )

            }
            is FilterSelectionUiEvent.OnTagFilterActivate -> {
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    isActivate = filterSelectionUiEvent.inputValue
                )
            }
            is FilterSelectionUiEvent.DeleteItemsFilter -> {
                // Removes one zone id by value; when it is absent the list stays unchanged.
                list!!.remove(filterSelectionUiEvent.inputValue)
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    driverZoneIds = list
                )
            }
            is FilterSelectionUiEvent.DeleteItemsFilterAll -> {
                // Empties the shared list in place, then replaces the whole polygon state with a
                // fresh PolygonUiState, dropping fetched polygons along with every selection.
                list!!.removeAll(list!!.toList())
                stateGetPolygon.value = PolygonUiState()
            }
            is FilterSelectionUiEvent.OnTabItemSelected -> {
                // Loads the polygons of the chosen area
                getPolygonByAreaType(listOfNotNull(filterSelectionUiEvent.inputValue))
            }
            is FilterSelectionUiEvent.OnFilterComplete -> {
                // Keeps the chosen areas and reloads the first page of the day with every filter
                stateGetPolygon.value = stateGetPolygon.value.copy(
                    driverZoneIds = filterSelectionUiEvent.inputValue
                )
                // Cleared on every completion, apart from the checkUpdate clearing done on
                // Success.
                dataList.clear()
                // Selections stored as -1 and an empty Constants.extraAreaListSelected are sent as
                // null, so polyGonId -1 with timeSlotValue 2 sends null and 2; the second argument
                // is always null and the last two are fixed at 0 and 30.
                getBroadcastShiftSelection(
                    BroadCastShiftSelectionRM(
                        dayId.intValue,
                        null,
                        stateGetPolygon.value.polyGonId.takeIf { it != -1 },
                        stateGetPolygon.value.timeSlotValue.takeIf { it != -1 },
                        Constants.extraAreaListSelected.takeIf { it.size > 0 },
                        0,
                        30
                    ),
                    filterSelectionUiEvent.inputValue
                )
            }

        }
    }
}
