/*
 * Sends the SDK's backend calls through one shared Ktor client. Each call is a JSON POST to a path
 * scoped by project ID, and each response is decoded into a BaseResponse. Every public method
 * creates a fresh HttpRequestBuilder and passes it through apiRequest, which adds headers, body
 * and URL. The method then sets POST, executes the request on the client and decodes the body. The
 * client is set up once per instance with lenient JSON decoding, HTTP logging sent to the injected
 * Kermit logger, and failure on non-success status. The file-wide opt-in covers javaType, which
 * the decoding calls use to build TypeInfo.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package io.refiner.shared.api

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.reflect.TypeInfo
import kotlinx.serialization.json.Json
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
 * The engine is used only to build the client. The log and environment are kept as properties
 * because the logging callback and every URL build read them later.
 */
class RefinerApiImpl(
    private val log: Logger,
    engine: HttpClientEngine,
    private val environment: Environment,
) :
    RefinerApi {

    /**
     * A single client per instance serves every endpoint method, so any change to its plugins
     * affects all requests below.
     */
    private val client = HttpClient(engine, HttpClientConfig<HttpClientEngineConfig>().apply {
        install(ContentNegotiation) {
            json(Json {
                // Response fields with no matching property in the target class are skipped
                // instead of failing the decode.
                ignoreUnknownKeys = true
            })
        }
        install(Logging) {
            logger = object : io.ktor.client.plugins.logging.Logger {
                override fun log(message: String) {
                    val severity = Severity.Verbose
                    // Forwards the message only when verbose logging is enabled
                    if (this@RefinerApiImpl.log.config.minSeverity.compareTo(severity) <= 0) {
                        // Passes no throwable and reuses the logger's own tag, so HTTP traffic
                        // appears under the same tag as the rest of the logger's output.
                        this@RefinerApiImpl.log.processLog(severity, this@RefinerApiImpl.log.tag, null, message)
                    }
                }
            }
            // At ALL, the plugin emits request and response lines, headers and bodies. Each
            // message still goes through the Verbose check above.
            level = LogLevel.ALL
        }
        // A non-2xx status makes execute throw a Ktor ResponseException. The endpoint methods
        // therefore only ever decode successful responses, and callers must handle the exception.
        expectSuccess = true
    })

    /**
     * Fills in the parts every request shares: JSON content type, optional bearer token, optional
     * body and the full URL. Each caller sets the HTTP method itself.
     */
    private fun HttpRequestBuilder.apiRequest(
        path: String,
        body: Any? = null,
        token: String?,
    ) {
        // Content-Type: application/json
        // Setting it leaves exactly one Content-Type value, even if one was already set.
        contentType(ContentType.Application.Json)
        // A null token sends the request with no Authorization header at all.
        if (token != null) {
            header("Authorization", "Bearer ${token}")
        }
        // A null body leaves the builder's default empty content. A non-null body is serialized as
        // JSON by ContentNegotiation because the content type is JSON.
        if (body != null) {
            setBody(body)
        }
        val url = getUrl(environment)
        this.url.apply {
            // Trailing slashes on the base are stripped before exactly one is added. For example,
            // a base ending in "api//" with path "mobile-sdk/v1/p1/ping" becomes
            // ".../api/mobile-sdk/v1/p1/ping". takeFrom then replaces the builder's whole URL with
            // the result.
            takeFrom(url.trimEnd('/') + "/" + path)
        }
    }

    /**
     * Posts the ping request to the project's ping path. The projectId is inserted into the path
     * as raw text.
     */
    override suspend fun ping(
        pingRequest: PingRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/ping", pingRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        // TypeInfo is built by hand from the class, Java type and KType so the JSON converter
        // decodes into BaseResponse. The non-null cast throws if decoding yields null instead of
        // returning null.
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts the user identification to the identify-user path, using the same build, execute and
     * decode steps as ping.
     */
    override suspend fun identifyUser(
        identifyUserRequest: IdentifyUserRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/identify-user", identifyUserRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Asks the show-form path about a form and returns the decoded BaseResponse unchanged.
     */
    override suspend fun showForm(
        showFormRequest: ShowFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/show-form", showFormRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts a form action to mark-form-as-shown. FormActionRequest is shared with dismissForm, and
     * only the path differs.
     */
    override suspend fun markFormAsShown(
        formActionRequest: FormActionRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/mark-form-as-shown", formActionRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts to the same submit-form path as submitForm with the same request type, so the two
     * calls reach the server alike unless the request contents differ.
     */
    override suspend fun partialSubmitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/submit-form", submitFormRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts the form action to dismiss-form, built the same way as markFormAsShown.
     */
    override suspend fun dismissForm(
        formActionRequest: FormActionRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/dismiss-form", formActionRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Shares its path, request type and handling with partialSubmitForm.
     */
    override suspend fun submitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/submit-form", submitFormRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts the event to track-event. A failing status throws from execute, so no BaseResponse is
     * returned in that case.
     */
    override suspend fun trackEvent(
        trackEventRequest: TrackEventRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/track-event", trackEventRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }

    /**
     * Posts the screen to track-screen, with the same decoding and failure behaviour as the other
     * endpoint methods.
     */
    override suspend fun trackScreen(
        trackScreenRequest: TrackScreenRequest,
        projectId: String,
        token: String?
    ): BaseResponse {
        val builder = HttpRequestBuilder()
        builder.apiRequest("mobile-sdk/v1/${projectId}/track-screen", trackScreenRequest, token)
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.call.bodyNullable(
            TypeInfo(BaseResponse::class, typeOf<BaseResponse>().javaType, typeOf<BaseResponse>())
        ) as BaseResponse
    }
}
