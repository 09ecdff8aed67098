/*
 * Fetches a report for a range given as two Long bounds, start and end, from the app service API,
 * and returns the ReportModel directly.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.ReportModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.ReportRepository
import javax.inject.Inject

class ReportRepositoryImpl @Inject constructor(
    @AppService private val appService: AppServiceApi
):
    ReportRepository {

    /**
     * The bounds are passed in start, end order, so swapping them here would send a reversed
     * range.
     */
    override suspend fun getReport(start: Long, end: Long): ReportModel = appService.getReport(start,end)
}
