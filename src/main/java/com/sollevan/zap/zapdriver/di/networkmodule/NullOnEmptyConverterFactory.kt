/*
 * Retrofit converter factory that wraps the next response-body converter so that empty bodies
 * yield null.
 */
package com.sollevan.zap.zapdriver.di.networkmodule

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Looks up the converter that comes after this factory, which in RetrofitBuilder is Gson.
        // Because contentLength() returns -1 when the length is unknown, only a declared zero
        // length gives null.
        val delegate = retrofit.nextResponseBodyConverter<Any>(
            this,
            type,
            annotations
        )
        // An empty body becomes null instead of reaching the next converter
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }
}
