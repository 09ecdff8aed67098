@file:OptIn(ExperimentalStdlibApi::class)

package io.refiner.shared.api

import com.microsoft.clarity.hb.g
import com.microsoft.clarity.lb.m
import com.microsoft.clarity.nb.v
import com.microsoft.clarity.o5.j
import com.microsoft.clarity.ob.e
import com.microsoft.clarity.wb.a
import com.microsoft.clarity.za.d
import com.microsoft.clarity.za.f
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * RefinerApi backed by one shared client. Each endpoint builds a request, sends it and decodes the
 * body as BaseResponse.
 */
class RefinerApiImpl(
    private val log: j,
    engine: com.microsoft.clarity.cb.d,
    private val environment: Environment,
) :
    RefinerApi {

    private val client = d(engine, f().apply {
        install(ContentNegotiation) {
            json(Json {
                // Response fields not declared in the model are skipped instead of failing
                // decoding, so server-side additions don't break older clients.
                ignoreUnknownKeys = true
            })
        }
        install(Logging) {
            logger = object : g {
                override fun log(message: String) {
                    val severity = com.microsoft.clarity.o5.m.Verbose
                    // Forwards the message only when verbose logging is enabled
                    if ((this@RefinerApiImpl.log.a as com.microsoft.clarity.o5.f).a.compareTo(severity) <= 0) {
                        this@RefinerApiImpl.log.a(severity, com.microsoft.clarity.o5.e.b, message, null)
                    }
                }
            }
            // Request and response details are all formatted, but they only reach the log when
            // verbose severity is enabled.
            level = LogLevel.ALL
        }
        // Any non-2xx status makes the call throw before a BaseResponse is decoded, so every API
        // method either returns a parsed body or throws.
        expectSuccess = true
    })

    /**
     * Fills a fresh request builder with headers, optional body and full URL. It must run before
     * the request is sent.
     */
    private fun com.microsoft.clarity.kb.d.apiRequest(
        path: String,
        body: Any? = null,
        token: String?,
    ) {
        // Content-Type: application/json
        val contentType = com.microsoft.clarity.nb.d.a.toString()
        this.c.g(contentType)
        // Clearing first leaves exactly one Content-Type value, even if one was already set.
        val values = this.c.d("Content-Type")
        values.clear()
        values.add(contentType)
        // A null token sends no Authorization header at all.
        if (token != null) {
            this.c.c("Authorization", "Bearer ${token}")
        }
        // A null body leaves the request without a body.
        if (body != null) {
            if (body is e) {
                this.d = body
                this.a(null)
            } else {
                this.d = body
                this.a(com.microsoft.clarity.wb.a(typeOf<Any>().javaType, Any::class, typeOf<Any>()))
            }
        }
        val url = getUrl(environment)
        this.a.apply {
            takeFrom(url + path)
        }
    }

    override suspend fun ping(
        pingRequest: PingRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/ping", pingRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        // Reads the whole body as BaseResponse. Unknown keys are ignored per the client's JSON
        // settings.
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun identifyUser(
        identifyUserRequest: IdentifyUserRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/identify-user", identifyUserRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun showForm(
        showFormRequest: ShowFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/show-form", showFormRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun markFormAsShown(
        formActionRequest: FormActionRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/mark-form-as-shown", formActionRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts to the same submit-form path as submitForm.
     */
    override suspend fun partialSubmitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/submit-form", submitFormRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun dismissForm(
        formActionRequest: FormActionRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/dismiss-form", formActionRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun submitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/submit-form", submitFormRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun trackEvent(
        trackEventRequest: TrackEventRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/track-event", trackEventRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    override suspend fun trackScreen(
        trackScreenRequest: TrackScreenRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = com.microsoft.clarity.kb.d()
        builder.apiRequest("mobile-sdk/v1/${projectId}/track-screen", trackScreenRequest, token)
        builder.b(v.c)
        val response = m(builder, client).c()
        return response.b().a(
            a(typeOf<BaseResponse>().javaType, BaseResponse::class, typeOf<BaseResponse>())
        ) as BaseResponse
    }
}
