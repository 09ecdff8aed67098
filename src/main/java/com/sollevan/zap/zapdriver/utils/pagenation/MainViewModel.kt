package com.sollevan.zap.zapdriver.utils.pagenation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    /**
     * @var [MainState] stores the state of the ViewModel
     */
    var state by mutableStateOf(MainState())


    var dataList: List<DispatchRequestsItem> = listOf()


    /**
     * @var [ComposePager] is the pager used by Compose to create Paged Ui
     * [Int] represents the type of the key being used
     * [DispatchRequestsItem] represents the type of the content being loaded
     */
    var pager: ComposePager<Int, DispatchRequestsItem>

    /**
     * This is the data that is being displayed on the Ui
     */
    data class MainState(
        val loading: Boolean = false,
        val data: List<DispatchRequestsItem> = listOf(),
        val error: String? = null,
        val endReached: Boolean = false,
        val page: Int = 0,
    )


    init {
        pager = ComposePager(
            startKey = 0,
            onLoadStateChange = { loading ->
                state = state.copy(loading = loading)
            },
            onRequest = { nextKey ->
                getItems(nextKey, 3)
            },
            getNextKey = { items ->
                if (items.isEmpty()) state.page else state.page + 1
            },
            onError = { error ->
                state = state.copy(error = error?.message)
            },
            onSuccess = { items, newKey ->
                state = state.copy(
                    data = state.data + items,
                    // If items is Empty that means
                    // we have reached the end of the
                    // data set
                    endReached = items.isEmpty(),
                    page = newKey
                )
            }
        )

        // Requests page 0 as soon as the ViewModel is created, before any setData call.
        onLoadNextData()
    }

    /**
     * Returns one 0-based page as indices page*pageSize until (page+1)*pageSize, e.g. page 2 of
     * size 3 is 6 until 9. The last page may be shorter; a page past the end yields an empty list,
     * which onSuccess records as endReached.
     */
    suspend fun getItems(page: Int, pageSize: Int): Result<List<DispatchRequestsItem>> {
        // dataList is read only after this 2 s wait, so a setData call made during the wait is
        // already seen by this request.
        delay(2000L)
        val startIndex = page * pageSize
        val endIndex = startIndex + pageSize

        return Result.success(
            if (startIndex < dataList.size)
                dataList.subList(startIndex, minOf(endIndex, dataList.size))
            else
                listOf()
        )
    }

    fun onLoadNextData() {
        viewModelScope.launch {
            pager.onLoadNextData()
        }
    }

    fun resetData() {
        dataList = listOf()
        state = MainState()
        pager.onReset()
        // Clears the data and state and calls onReset on the old pager before swapping in a fresh
        // one that starts again at page 0.
        pager = ComposePager(
            startKey = 0,
            onLoadStateChange = { loading ->
                state = state.copy(loading = loading)
            },
            onRequest = { nextKey ->
                getItems(nextKey, 3)
            },
            getNextKey = { items ->
                if (items.isEmpty()) state.page else state.page + 1
            },
            onError = { error ->
                state = state.copy(error = error?.message)
            },
            onSuccess = { items, newKey ->
                state = state.copy(
                    data = state.data + items,
                    // If items is Empty that means
                    // we have reached the end of the
                    // data set
                    endReached = items.isEmpty(),
                    page = newKey
                )
            }
        )

        onLoadNextData()
    }

    fun getData(): List<DispatchRequestsItem> {
        return dataList
    }

    fun setData(list: List<DispatchRequestsItem>) {
        dataList = list
    }
}
