package com.sollevan.zap.zapdriver.utils.pagenation

import android.util.Log

import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem

import kotlinx.coroutines.delay

class FakeRepository {

    var dataList: List<DispatchRequestsItem> = emptyList()

    fun getData(): List<DispatchRequestsItem> {
        return dataList
    }

    fun setData(list: List<DispatchRequestsItem>) {
        dataList = list
    }


    suspend fun getItems(
        page: Int,
        pageSize: Int,
        dispatchRequests: List<DispatchRequestsItem>
    ): Result<List<DispatchRequestsItem>> {
        delay(2000)
        Log.e("getItems", "getItems : " + dispatchRequests)
        // Pages are zero-based. With 25 items and pageSize 10, page 2 gives start 20 and end 30.
        // That is past the size, so end is clipped and the final partial page is returned.
        val start = page * pageSize
        val end = start + pageSize
        return Result.success(
            if (start < dispatchRequests.size) {
                dispatchRequests.subList(start, minOf(end, dispatchRequests.size))
            } else {
                emptyList()
            }
        )
    }
}
