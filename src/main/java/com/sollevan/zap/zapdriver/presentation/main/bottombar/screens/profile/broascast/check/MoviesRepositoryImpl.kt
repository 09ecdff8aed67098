/*
 * Builds a Pager with pages of 20 over ShiftListPagingSource and returns its flow of paged
 * broadcast shifts.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import kotlinx.coroutines.flow.Flow

class MoviesRepositoryImpl(@AppService private val movieApiService: AppServiceApi) : MoviesRepository {
    override suspend fun getBroadcastShiftsList(
        params: Map<String, String>,
        driverZoneIds: ArrayList<Int>
    ): Flow<PagingData<BroadcastResponsesItem>> {
        Log.e("hdhsadjha", "dksjksjk")
        return Pager(
            PagingConfig(pageSize = 20),
        ) {
            // Paging runs this factory again on each refresh or invalidation, so every new source
            // gets the same API service, params and zone ids.
            ShiftListPagingSource(movieApiService, params, driverZoneIds)
        }.flow
    }
}
