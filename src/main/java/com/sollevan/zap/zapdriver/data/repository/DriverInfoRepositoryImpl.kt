/*
 * Fetches a TotalInfoNewApiModel from the app service API with no arguments and returns it as
 * received, so any network or HTTP failure reaches the caller.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.data.remote.AppServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.AppService
import com.sollevan.zap.zapdriver.domain.repository.DriverInfoRepository
import javax.inject.Inject

class DriverInfoRepositoryImpl @Inject constructor(
    @AppService private val appService: AppServiceApi,
) : DriverInfoRepository {

    override suspend fun getTotalInfo(): TotalInfoNewApiModel = appService.getTotalInfo()


}
