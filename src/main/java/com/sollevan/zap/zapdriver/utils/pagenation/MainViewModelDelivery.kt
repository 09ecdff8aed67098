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
        getNextKey = { items ->
            if (items.isEmpty()) state.page else state.page + 1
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
        // dataList is still empty here; unless setData is called during getItems' two-second
        // wait, this first request returns no items.
        onLoadNextData()
    }

    suspend fun getItems(page: Int, pageSize: Int): Result<List<DispatchRequestsItem>> {
        delay(2000L)
        Log.e("getItems", "getItems : " + dataList)
        // A trailing partial page is returned too: with 7 items and pageSize 3, page 2 covers
        // index 6 only, and page 3 starts past the end, so it comes back empty.
        val startIndex = page * pageSize
        val endIndex = startIndex + pageSize
        return Result.success(
            if (startIndex < dataList.size) {
                dataList.subList(startIndex, minOf(endIndex, dataList.size))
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
            getNextKey = { items ->
                if (items.isEmpty()) state.page else state.page + 1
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
