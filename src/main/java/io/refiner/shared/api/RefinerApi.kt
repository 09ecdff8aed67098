/*
 * Declares the suspending backend calls the SDK makes, one per user or form action. Every call
 * takes a request body, the project id and a nullable token, and returns the common BaseResponse.
 * Callers must invoke them from a coroutine.
 */
package io.refiner.shared.api

import io.refiner.shared.model.BaseResponse
import io.refiner.shared.model.request.FormActionRequest
import io.refiner.shared.model.request.IdentifyUserRequest
import io.refiner.shared.model.request.PingRequest
import io.refiner.shared.model.request.ShowFormRequest
import io.refiner.shared.model.request.SubmitFormRequest
import io.refiner.shared.model.request.TrackEventRequest
import io.refiner.shared.model.request.TrackScreenRequest

interface RefinerApi {
    suspend fun ping(
        pingRequest: PingRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    suspend fun identifyUser(
        identifyUserRequest: IdentifyUserRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    suspend fun trackEvent(
        trackEventRequest: TrackEventRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    suspend fun trackScreen(
        trackScreenRequest: TrackScreenRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    suspend fun showForm(
        showFormRequest: ShowFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    /**
     * Takes the same request type as submitForm, so callers tell partial from final submission
     * only by which method they call.
     */
    suspend fun partialSubmitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    suspend fun submitForm(
        submitFormRequest: SubmitFormRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    /**
     * Shares FormActionRequest with markFormAsShown; the method chosen is what separates dismissal
     * from marking shown.
     */
    suspend fun dismissForm(
        formActionRequest: FormActionRequest,
        projectId: String,
        token: String?
    ): BaseResponse

    suspend fun markFormAsShown(
        formActionRequest: FormActionRequest,
        projectId: String,
        token: String?
    ): BaseResponse
}
