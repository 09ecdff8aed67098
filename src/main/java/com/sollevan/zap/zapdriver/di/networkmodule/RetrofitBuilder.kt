/*
 * Holds a base URL and an OkHttp client; build() makes a new Retrofit on every call and uses it to
 * create a service of interface type T.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.create

class RetrofitBuilder(
    val baseUrl:String,
    val okHttpClient: OkHttpClient
) {
    inline fun <reified T> build(): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .client(okHttpClient)
            .build()
            .create()
}
