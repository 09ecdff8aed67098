/*
 * Performs a health check through the DpService-qualified API instead of the app service, and
 * returns the raw response body for the caller to inspect.
 */
package com.sollevan.zap.zapdriver.data.repository

import com.sollevan.zap.zapdriver.data.remote.DpServiceApi
import com.sollevan.zap.zapdriver.di.networkmodule.DpService
import com.sollevan.zap.zapdriver.domain.repository.HealthCheckRepository
import javax.inject.Inject
import okhttp3.ResponseBody

class HealthCheckRepositoryImp @Inject constructor(
    @DpService private val dpService: DpServiceApi
): HealthCheckRepository {
    override suspend fun getHealthCheck(): ResponseBody {
        return dpService.getHealthCheck()
    }

}
