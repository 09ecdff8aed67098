/*
 * Contract for streaming broadcast shift items as paged data, filtered by string query parameters
 * and driver zone ids.
 */
package com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.broascast.check

import androidx.paging.PagingData
import com.sollevan.zap.zapdriver.data.model.broadcast.BroadcastResponsesItem
import kotlinx.coroutines.flow.Flow

interface MoviesRepository {
    suspend fun getBroadcastShiftsList(params: Map<String, String>, driverZoneIds : ArrayList<Int>): Flow<PagingData<BroadcastResponsesItem>>
}
