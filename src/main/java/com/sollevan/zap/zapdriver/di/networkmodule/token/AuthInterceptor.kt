/*
 * Adds a Bearer Authorization header to each OkHttp request, using the first access token emitted
 * by StoreData's flow.
 */
package com.sollevan.zap.zapdriver.di.networkmodule.token

import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.data.local.StoreData
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenManager: StoreData) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the OkHttp thread until the flow emits; only that first value is used, and later
        // emissions are ignored.
        val token = runBlocking {
            tokenManager.getAccessToken(ZapApp.context).first()
        }
        val request = chain.request().newBuilder()
        request.addHeader("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }

}
