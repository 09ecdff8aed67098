/*
 * Loads broadcast shifts page by page. Each load merges the caller's params with the page index
 * and size, calls the remote service with the zone ids, and turns the reply into page keys. Any
 * exception becomes an error result.
 */
package com.sollevan.zap.zapdriver.test

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadCastShiftSelectionRM
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.utils.StringUtils

class ShiftListPagingDataSource constructor(
    private val remoteService: AppServiceApi,
    private val params: Map<String, String>,
    private val driverZoneIds: java.util.ArrayList<Int>
) : PagingSource<Int, BroadcastResponsesItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BroadcastResponsesItem> {
        return try {
            val page = params.key ?: 0
            // The request asks for the page matching the key; the server counts pages from 0
            val broadCastBodyRequest = BroadCastShiftSelectionRM(
                pageIndex = page,
                pageSize = 10
            )
            // With Map plus, the right-hand entries win on duplicate keys, so caller params cannot
            // override the page index or size.
            val body = this.params + StringUtils.toMap(broadCastBodyRequest)
            val response = remoteService.getBroadcastShiftsList(body, driverZoneIds)
            // A null result gives an empty page, and a null or empty result ends forward paging.
            // For example, an empty page 3 gets nextKey null and prevKey 2.
            LoadResult.Page(
                data = response.result ?: listOf(),
                prevKey = if (page == 0) null else page.minus(1),
                nextKey = if (response.result.isNullOrEmpty()) null else page.plus(1)
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BroadcastResponsesItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchor page's key from a neighbour key. For example, prevKey 4 gives 5.
            // A null anchor returns null, which reloads from page 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
