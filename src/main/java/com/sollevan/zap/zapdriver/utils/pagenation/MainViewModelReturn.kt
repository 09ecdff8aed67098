package com.sollevan.zap.zapdriver.utils.pagenation

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModelReturn : ViewModel() {

    private val stateHolder = mutableStateOf(MainState())

    /**
     * This is the source for getItems. While it is empty, every requested page comes back empty.
     */
    private var dataList = emptyList<DispatchRequestsItem>()
    private val repository = FakeRepository()

    /**
     * This is a var because resetData replaces it. The next key is one past the page stored in
     * state, or that page again when it came back empty.
     */
    var pager = ComposePager<Int, DispatchRequestsItem>(
        startKey = 0,
        onLoadStateChange = { loading -> setState(getState().copy(loading = loading)) },
        onRequest = { page -> getItems(page, 3) },
        getNextKey = { items -> if (items.isEmpty()) getState().page else getState().page + 1 },
        onError = { throwable -> setState(getState().copy(error = throwable?.message)) },
        onSuccess = { items, newPage ->
            setState(getState().copy(
                data = getState().data + items,
                endReached = items.isEmpty(),
                page = newPage
            ))
        }
    )

    init {
        onLoadNextData()
    }

    private fun setState(state: MainState) {
        stateHolder.value = state
    }

    // Waits two seconds, then returns the requested page, or an empty list past the end.
    suspend fun getItems(page: Int, pageSize: Int): Result<List<DispatchRequestsItem>> {
        // With the page size of 3 used here, page 1 covers indices 3 to 5; with 5 items it returns
        // indices 3 and 4, and page 2 comes back empty, which onSuccess records as endReached.
        delay(2000L)
        Log.e("getItems", "getItems : $dataList")
        return Result.success(
            if (page * pageSize < dataList.size)
                dataList.subList(page * pageSize, minOf(page * pageSize + pageSize, dataList.size))
            else
                listOf()
        )
    }

    fun getState() = stateHolder.value

    fun onLoadNextData() {
        viewModelScope.launch {
            pager.onLoadNextData()
        }
    }

    fun resetData() {
        // State is cleared before the new pager is built, so its first load counts from page 0
        // onto an empty list.
        setState(MainState())
        pager.onReset()
        pager = ComposePager(
            startKey = 0,
            onLoadStateChange = { loading -> setState(getState().copy(loading = loading)) },
            onRequest = { page -> getItems(page, 3) },
            getNextKey = { items -> if (items.isEmpty()) getState().page else getState().page + 1 },
            onError = { throwable -> setState(getState().copy(error = throwable?.message)) },
            onSuccess = { items, newPage ->
                setState(getState().copy(
                    data = getState().data + items,
                    endReached = items.isEmpty(),
                    page = newPage
                ))
            }
        )
        onLoadNextData()
    }

    fun getData(): List<DispatchRequestsItem> = dataList

    fun getDataList(): List<DispatchRequestsItem> = dataList

    /**
     * This replaces the source only. Pages already in state stay until resetData.
     */
    fun setDataList(newList: List<DispatchRequestsItem>) {
        dataList = newList
    }

    fun setData(list: List<DispatchRequestsItem>) {
        dataList = list
    }

    data class MainState(
        val loading: Boolean = false,
        val data: List<DispatchRequestsItem> = emptyList(),
        val error: String? = null,
        val endReached: Boolean = false,
        val page: Int = 0
    )
}
