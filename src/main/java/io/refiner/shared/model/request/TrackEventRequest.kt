/*
 * Describes the body of an event-tracking request, with each property sent under the snake_case
 * key named by its @SerialName.
 */
package io.refiner.shared.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must supply eventName and the four mobile fields, which have no defaults. The contact
 * id, its signature and the locale default to null, and isMobileSdk defaults to true.
 */
@Serializable
data class TrackEventRequest(

    @SerialName("event_name")
    val eventName: String,
    @SerialName("contact_remote_id")
    val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk")
    val isMobileSdk: Boolean = true,
    @SerialName("locale")
    val locale: String? = null,
    @SerialName("contact_remote_id_signature")
    val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform")
    val mobilePlatform: String,
    @SerialName("mobile_os_version")
    val mobileOsVersion: String,
    @SerialName("mobile_sdk_version")
    val mobileSdkVersion: String,
    @SerialName("mobile_statusbar_height")
    val statusBarHeight: Int,
)
