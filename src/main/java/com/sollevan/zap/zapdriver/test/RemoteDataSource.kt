/*
 * Exposes broadcast shifts as a paged Flow of PagingData. The Pager calls the factory whenever it
 * needs a new source, such as on refresh, and each source gets the same service, params and zone
 * ids.
 */
package com.sollevan.zap.zapdriver.test

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import kotlinx.coroutines.flow.Flow

class RemoteDataSource constructor(@AppService private val remoteService: AppServiceApi) {

    /**
     * pageSize 10 here matches the pageSize each request sends. Placeholders are off, so no null
     * slots stand in for unloaded items.
     */
    fun getBroadCastShiftList(
        params: Map<String, String>,
        driverZoneIds: java.util.ArrayList<Int>
    ): Flow<PagingData<BroadcastResponsesItem>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        pagingSourceFactory = { ShiftListPagingDataSource(remoteService, params, driverZoneIds) }
    ).flow
}
