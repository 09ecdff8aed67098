package com.sollevan.zap.zapdriver.utils.pagenation

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModelDelivery : ViewModel() {

    var state by mutableStateOf(MainState())
        private set

    var dataList: List<DispatchRequestsItem> = listOf()

    private final val repository = FakeRepository()
    /**
     * The next key comes from state.page, which onSuccess sets, not from the key passed in.
     */
    var pager: ComposePager<Int, DispatchRequestsItem> = ComposePager(
        startKey = 0,
        onLoadStateChange = {
            state = state.copy(loading = it)
        },
        onRequest = { nextPage ->
            getItems(nextPage, 3)
        },
        getNextKey = { _ ->
            state.page + 1
        },
        onError = {
            state = state.copy(
                error = it?.message
            )
        },
        onSuccess = { items, newKey ->
            state = state.copy(
                data = state.data + items,
                endReached = items.isEmpty(),
                page = newKey
            )
        }
    )

    init {
        // dataList is still empty here, so this first request finds endIndex 3 > 0 and returns no
        // items.
        onLoadNextData()
    }

    suspend fun getItems(page: Int, pageSize: Int): Result<List<DispatchRequestsItem>> {
        delay(2000L)
        Log.e("getItems", "getItems : " + dataList)
        // Only whole pages are returned: with 7 items and pageSize 3, page 1 covers indexes 3 to
        // 5, while page 2 would end at 9 > 7, so it comes back empty and endReached is set.
        val startIndex = page * pageSize
        val endIndex = startIndex + pageSize
        return Result.success(
            if (endIndex <= dataList.size) {
                dataList.subList(startIndex, endIndex)
            } else {
                emptyList() // Return an empty list if the page exceeds the available data
            }
        )
    }

    fun getData(): List<DispatchRequestsItem> {
        return dataList
    }

    /**
     * Swapping the list leaves state and the pager untouched; pages already loaded stay.
     */
    fun setData(list: List<DispatchRequestsItem>) {
        this.dataList = list
    }

    fun onLoadNextData() {
        viewModelScope.launch {
            pager.onLoadNextData()
        }
    }

    fun resetData() {
        // State is cleared first so the new pager's next key starts from page 0.
        state = MainState()
        pager.onReset()
        // Start over with a fresh pager beginning at the first page
        pager = ComposePager(
            startKey = 0,
            onLoadStateChange = {
                state = state.copy(loading = it)
            },
            onRequest = { nextPage ->
                getItems(nextPage, 3)
            },
            getNextKey = { _ ->
                state.page + 1
            },
            onError = {
                state = state.copy(
                    error = it?.message
                )
            },
            onSuccess = { items, newKey ->
                state = state.copy(
                    data = state.data + items,
                    endReached = items.isEmpty(),
                    page = newKey
                )
            }
        )
        onLoadNextData()
    }

    data class MainState(
        val loading: Boolean = false,
        val data: List<DispatchRequestsItem> = listOf(),
        val error: String? = null,
        val endReached: Boolean = false,
        val page: Int = 0
    )
}
