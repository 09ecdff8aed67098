/*
 * RefinerModel sends identify, form lifecycle, event, screen and ping requests through RefinerApi,
 * filling each request with identity values kept in Settings and writing back what the server
 * returns. Each operation has two forms: a Flow wrapper that emits a single result, and a suspend
 * method that does the work. The suspend method checks for the stored ids, copies the request with
 * stored values, calls the API, saves any returned token, logs, and wraps either the response or
 * an error message in a DataState. Calls depend on order: identifyUser saves the signature that
 * later requests send, and markFormAsShown records the form view id that later submit and dismiss
 * calls attach.
 */
package io.refiner.shared.businessmodel

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.russhwolf.settings.Settings
import io.refiner.shared.LibKoinComponent
import io.refiner.shared.api.RefinerApi
import io.refiner.shared.ext.addUpdateJsoObject
import io.refiner.shared.ext.toJsonElement
import io.refiner.shared.ext.toJsonString
import io.refiner.shared.injectLogger
import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.DataState
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class RefinerModel : LibKoinComponent {

    private val log: Logger by injectLogger(this)
    /**
     * Resolved from Koin on first access, not at construction; the synchronized lazy mode makes
     * concurrent first accesses share one resolved instance.
     */
    private val settings: Settings by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<Settings>()
    }
    private val refinerApi: RefinerApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RefinerApi>()
    }

    /**
     * Held only in memory, unlike the values kept in Settings, so a new RefinerModel starts with
     * null. Only markFormAsShownViaNetwork writes it, and each successful call replaces it with
     * whatever the response carries, including null.
     */
    private var formViewUuid: String? = null

    /**
     * A cold flow: nothing is sent until it is collected, and each collection makes a fresh
     * network call and emits exactly one DataState.
     */
    fun identifyUser(identifyUserRequest: IdentifyUserRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(identifyUserViaNetwork(identifyUserRequest))
        }
    }

    suspend fun identifyUserViaNetwork(identifyUserRequest: IdentifyUserRequest): DataState<BaseResponse> {
        return try {
            // Identify needs only the project id, since this request supplies the user id itself;
            // every other call in this class also requires a stored user id.
            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)

            // The stored token may be null on the first call. A token in the response overwrites
            // the stored one, while a response without a token leaves the previous one in place.
            val response = refinerApi.identifyUser(
                identifyUserRequest, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            // The message lambdas are evaluated only when Info passes the logger's minimum
            // severity, so the JSON conversion below costs nothing when Info is filtered out.
            logInfo { "*************" }
            logInfo { "IdentifyUser request sent" }
            logInfo { "userId: ${identifyUserRequest.contactRemoteId}" }
            identifyUserRequest.contactAttributes?.let { logInfo { "userTraits: ${it.toJsonString()}" } }
            identifyUserRequest.locale?.let { logInfo { "locale: $it" } }
            identifyUserRequest.contactRemoteIdSignature?.let { logInfo { "signature: $it" } }

            // Saved only after the API call returns without throwing. A request with a null
            // signature clears the stored value, so later requests are sent without one.
            signature = identifyUserRequest.contactRemoteIdSignature
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to identify user!", e)
            DataState(exception = "Unable to identify user")
        }
    }

    fun submitForm(submitFormRequest: SubmitFormRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(submitFormViaNetwork(submitFormRequest))
        }
    }

    suspend fun submitFormViaNetwork(submitFormRequest: SubmitFormRequest): DataState<BaseResponse> {
        return try {
            // The user id is checked before the project id, so when both are missing the result is
            // USER_ID_REQUIRED and no network call is made.
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // Merge the stored contextual data into the contact attributes when both are present
            val contactAttributes = contextualData?.let {
                // If contextual data is stored but the request has no contact attributes, json is
                // null, the inner let yields null, and the elvis falls back to the request's own
                // null attributes. With no contextual data stored, the request's attributes pass
                // through unchanged.
                val json = submitFormRequest.contactAttributes?.toJsonElement()

                json?.let { element ->
                    val jsonObject = element.jsonObject
                    // The stored string must decode to a JSON object; a decode failure or a failed
                    // cast throws, and the catch below turns it into an error result.
                    val data = Json.decodeFromString<JsonElement>(it) as JsonObject

                    jsonObject.addUpdateJsoObject(data)
                }
            } ?:submitFormRequest.contactAttributes
            // Only contactAttributes, contactRemoteId, contactRemoteIdSignature and formViewUuid
            // can differ from the caller's request; the other named arguments copy the original
            // values back. formViewUuid is whatever the last markFormAsShown stored, or null.
            val request = submitFormRequest.copy(
                contactAttributes = contactAttributes,
                accountAttributes = submitFormRequest.accountAttributes,
                isPartialSubmit = submitFormRequest.isPartialSubmit,
                formUuid = submitFormRequest.formUuid,
                contactRemoteId = userId,
                contactRemoteIdSignature = signature,
                formViewUuid = formViewUuid
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.submitForm(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            logInfo { "SubmitForm request sent for formId: ${submitFormRequest.formUuid}" }
            // The merged attributes are logged, so what appears here is what was sent, not the
            // caller's original map.
            contactAttributes?.let { logInfo { it.toJsonString().toString() } }
            submitFormRequest.accountAttributes?.let { logInfo { it.toJsonString().toString() } }

            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to send submitForm!", e)
            DataState(exception = "Unable to submitForm!")
        }
    }

    fun partialSubmitForm(submitFormRequest: SubmitFormRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(partialSubmitFormViaNetwork(submitFormRequest))
        }
    }

    /**
     * Builds the request the same way as submitFormViaNetwork and differs only in the API endpoint
     * and the log text. isPartialSubmit is taken from the caller as given, not set here.
     */
    suspend fun partialSubmitFormViaNetwork(submitFormRequest: SubmitFormRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // Merge the stored contextual data into the contact attributes when both are present
            val contactAttributes = contextualData?.let {
                val json = submitFormRequest.contactAttributes?.toJsonElement()

                json?.let { element ->
                    val jsonObject = element.jsonObject
                    val data = Json.decodeFromString<JsonElement>(it) as JsonObject

                    jsonObject.addUpdateJsoObject(data)
                }
            } ?:submitFormRequest.contactAttributes
            val request = submitFormRequest.copy(
                contactAttributes = contactAttributes,
                accountAttributes = submitFormRequest.accountAttributes,
                isPartialSubmit = submitFormRequest.isPartialSubmit,
                formUuid = submitFormRequest.formUuid,
                contactRemoteId = userId,
                contactRemoteIdSignature = signature,
                formViewUuid = formViewUuid
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.partialSubmitForm(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            logInfo { "PartialSubmitForm request sent for formId: ${submitFormRequest.formUuid}" }
            contactAttributes?.let { logInfo { it.toJsonString().toString() } }
            submitFormRequest.accountAttributes?.let { logInfo { it.toJsonString().toString() } }

            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to send partialSubmitForm!", e)
            DataState(exception = "Unable to send partialSubmitForm!")
        }
    }

    fun showForm(showFormRequest: ShowFormRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(showFormViaNetwork(showFormRequest))
        }
    }

    suspend fun showFormViaNetwork(showFormRequest: ShowFormRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // Adds the stored locale along with the user id and signature. Unlike submit and
            // dismiss, no formViewUuid is attached.
            val request = showFormRequest.copy(
                manualFormView = showFormRequest.manualFormView,
                forceFormView = showFormRequest.forceFormView,
                formUuid = showFormRequest.formUuid,
                contactRemoteId = userId,
                locale = locale,
                contactRemoteIdSignature = signature
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.showForm(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            logInfo { "ShowForm request sent for formId: ${showFormRequest.formUuid}" }
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to send showForm!", e)
            DataState(exception = "Unable to send showForm!")
        }
    }

    fun markFormAsShown(formActionRequest: FormActionRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(markFormAsShownViaNetwork(formActionRequest))
        }
    }

    suspend fun markFormAsShownViaNetwork(formActionRequest: FormActionRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // The form view id is deliberately sent as null, because this call is the one that
            // gets a new id from the server.
            val request = formActionRequest.copy(
                formUuid = formActionRequest.formUuid,
                contactRemoteId = userId,
                contactRemoteIdSignature = signature,
                formViewUuid = null
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.markFormAsShown(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
                // Runs after every successful response, so a later markFormAsShown replaces the id
                // used by earlier forms, even with null.
                formViewUuid = response.formViewUuid
            }

            logInfo { "*************" }
            logInfo { "MarkFormAsShown request sent for formId: ${formActionRequest.formUuid}" }
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to send markFormAsShown!", e)
            DataState(exception = "Unable to send markFormAsShown!")
        }
    }

    fun dismissForm(formActionRequest: FormActionRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(dismissFormViaNetwork(formActionRequest))
        }
    }

    suspend fun dismissFormViaNetwork(formActionRequest: FormActionRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // Attaches the id recorded by the most recent markFormAsShown in this instance, or
            // null if there was none.
            val request = formActionRequest.copy(
                formUuid = formActionRequest.formUuid,
                contactRemoteId = userId,
                contactRemoteIdSignature = signature,
                formViewUuid = formViewUuid
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.dismissForm(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            logInfo { "DismissForm request sent for formId: ${formActionRequest.formUuid}" }
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to send dismissForm!", e)
            DataState(exception = "Unable to dismissForm!")
        }
    }

    fun trackEvent(trackEventRequest: TrackEventRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(trackEventViaNetwork(trackEventRequest))
        }
    }

    suspend fun trackEventViaNetwork(trackEventRequest: TrackEventRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // Only the stored user id, locale and signature are added; the event name is copied
            // back unchanged.
            val request = trackEventRequest.copy(
                eventName = trackEventRequest.eventName,
                contactRemoteId = userId,
                locale = locale,
                contactRemoteIdSignature = signature
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.trackEvent(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            logInfo { "TrackEvent request sent for eventName: ${trackEventRequest.eventName}" }
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to trackEvent!", e)
            DataState(exception = "Unable to trackEvent")
        }
    }

    fun trackScreen(trackScreenRequest: TrackScreenRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(trackScreenViaNetwork(trackScreenRequest))
        }
    }

    suspend fun trackScreenViaNetwork(trackScreenRequest: TrackScreenRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // Built like trackEvent: the screen name passes through and the stored user id, locale
            // and signature are added.
            val request = trackScreenRequest.copy(
                screenName = trackScreenRequest.screenName,
                contactRemoteId = userId,
                locale = locale,
                contactRemoteIdSignature = signature
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.trackScreen(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            // The label reads eventName, but the value logged is the screen name.
            logInfo { "TrackScreen request sent for eventName: ${trackScreenRequest.screenName}" }
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to trackScreen!", e)
            DataState(exception = "Unable to trackScreen!")
        }
    }

    fun ping(pingRequest: PingRequest): Flow<DataState<BaseResponse>> {
        return flow {
            emit(pingViaNetwork(pingRequest))
        }
    }

    suspend fun pingViaNetwork(pingRequest: PingRequest): DataState<BaseResponse> {
        return try {
            val userId = userId ?: return DataState(exception = USER_ID_REQUIRED)
            // The ping carries nothing from the caller beyond its own fields; the stored user id,
            // locale and signature are filled in.
            val request = pingRequest.copy(
                contactRemoteId = userId,
                locale = locale,
                contactRemoteIdSignature = signature
            )

            val projectId = projectId ?: return DataState(exception = PROJECT_ID_REQUIRED)
            val response = refinerApi.ping(
                request, projectId, token
            ).also { response ->
                response.token?.let { imToken ->
                    token = imToken
                }
            }

            logInfo { "*************" }
            logInfo { "PingRequest request sent" }
            logInfo { "*************" }
            DataState(response)
        } catch (e: Exception) {
            logError("Unable to ping!", e)
            DataState(exception = "Unable to ping!")
        }
    }

    /**
     * A null value removes the key instead of storing a placeholder, so screenName then reads back
     * as null. This is the only place in the class that writes SCREEN_NAME.
     */
    fun setScreenName(value: String?) {
        if (value != null) {
            settings.putString("SCREEN_NAME", value)
        } else {
            settings.remove("SCREEN_NAME")
        }
    }

    // Writes an info entry only when the logger's minimum severity allows it
    private inline fun logInfo(message: () -> String) {
        val severity = Severity.Info
        // Kermit orders severities from Verbose up to Assert, so this test passes when the
        // configured minimum is Info or below.
        if (log.config.minSeverity <= severity) {
            // The lambda is invoked only here, after the severity check, which is why callers can
            // put costly string building in it.
            log.processLog(severity, log.tag, null, message())
        }
    }

    // Writes an error entry only when the logger's minimum severity allows it
    private fun logError(message: String, throwable: Throwable) {
        val severity = Severity.Error
        // Unlike logInfo, the message is an eager String; the throwable is passed so the logger
        // can record the cause.
        if (log.config.minSeverity <= severity) {
            log.processLog(severity, log.tag, throwable, message)
        }
    }

    /**
     * Each of these getters reads Settings on every access, with nothing cached, so a value
     * changed elsewhere takes effect on the next request. This class never writes PROJECT_ID,
     * USER_ID, LOCALE or CONTEXTUAL_DATA.
     */
    private val projectId: String?
        get() = settings.getStringOrNull("PROJECT_ID")
    private val userId: String?
        get() = settings.getStringOrNull("USER_ID")
    private val locale: String?
        get() = settings.getStringOrNull("LOCALE")
    val screenName: String?
        get() = settings.getStringOrNull("SCREEN_NAME")
    /**
     * Reads come from Settings each time; assigning null deletes the key so that later requests
     * send no signature.
     */
    private var signature: String?
        get() = settings.getStringOrNull("SIGNATURE")
        set(value) {
            if (value != null) {
                settings.putString("SIGNATURE", value)
            } else {
                settings.remove("SIGNATURE")
            }
        }
    private var token: String?
        get() = settings.getStringOrNull("TOKEN")
        set(value) {
            // The non-null assertion throws on null. Every assignment in this class sits inside a
            // let on a non-null response token, so a stored token is only ever replaced, never
            // cleared.
            settings.putString("TOKEN", value!!)
        }
    /**
     * Kept as a raw JSON string; the submit methods decode it and require it to be a JSON object
     * before merging it into the contact attributes.
     */
    private val contextualData: String?
        get() = settings.getStringOrNull("CONTEXTUAL_DATA")

    companion object {
        // Returned as the DataState exception text when a required stored value is absent, before
        // any network call is made.
        private const val PROJECT_ID_REQUIRED = "ProjectId is required!"
        private const val USER_ID_REQUIRED = "UserId is required!"
    }
}
