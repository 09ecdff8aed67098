/*
 * Loads broadcast shifts for Paging, keyed by an Int page number that starts at 0 when Paging
 * gives no key. Each load stores that number in the global currentPageTotal, then calls the
 * service with the constructor params and zone ids. The page number itself is not an argument of
 * that call.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import retrofit2.HttpException
import java.io.IOException

class ShiftListPagingSource(
    private val movieApiService: AppServiceApi,
    private val params: Map<String, String>,
    private val driverZoneIds: ArrayList<Int>
) : PagingSource<Int, BroadcastResponsesItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BroadcastResponsesItem> {
        return try {

           val currentPageSize = params.key?:0

            currentPageTotal.intValue = currentPageSize
            // this.params is the constructor map, because the load argument shadows the name.
            // Re-encoding a Map<String, String> through toMap returns the same entries.
            val movieList =
                movieApiService.getBroadcastShiftsList(StringUtils.toMap(this.params), driverZoneIds).result
            // An empty list stops forward paging; otherwise key 0 with items gives nextKey 1. A
            // null result throws NullPointerException, which neither catch handles.
            val nextPageNumber = if (movieList!!.isEmpty()) null else currentPageSize + 1
            // Keys 0 and 1 both have no previous page; key 3 gives prevKey 2.
            val prevPageNumber = if (currentPageSize <= 1) null else currentPageSize - 1
            LoadResult.Page(
                data = movieList,
                prevKey = prevPageNumber,
                nextKey = nextPageNumber
            )
        } catch (e: IOException) {
            // I/O and HTTP failures become LoadResult.Error for Paging to show; any other
            // exception propagates.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Restores the key of the page nearest the anchor. prevKey 2 gives 3; with no prevKey, nextKey
     * 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, BroadcastResponsesItem>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
