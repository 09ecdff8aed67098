/*
 * Single-method interface, implementable by a lambda, that yields a RetrofitBuilder for a base URL
 * and client.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import okhttp3.OkHttpClient

fun interface RetrofitFactory {
    fun create(baseUrl: String,okHttpClient: OkHttpClient): RetrofitBuilder
}
