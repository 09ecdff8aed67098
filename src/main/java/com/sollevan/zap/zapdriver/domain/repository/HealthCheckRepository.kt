/*
 * getHealthCheck takes no input and returns the unparsed OkHttp ResponseBody.
 */
package com.sollevan.zap.zapdriver.domain.repository

import okhttp3.ResponseBody

interface HealthCheckRepository {
    suspend fun getHealthCheck():ResponseBody

}
