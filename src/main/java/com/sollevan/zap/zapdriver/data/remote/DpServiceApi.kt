/*
 * Declares one Retrofit call that returns the health-check response unparsed.
 */
package com.sollevan.zap.zapdriver.data.remote

import okhttp3.ResponseBody

import retrofit2.http.GET

interface DpServiceApi {

    @GET("HealthCheck/Silo")
    suspend fun getHealthCheck(): ResponseBody
}
