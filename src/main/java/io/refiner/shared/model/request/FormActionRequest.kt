/*
 * Carries the JSON body of a form action request, mapping each Kotlin property to a snake_case
 * key.
 */
package io.refiner.shared.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must always supply the form UUID, platform, OS version, SDK version and status bar
 * height; the contact ID, its signature and the form view UUID default to null, and isMobileSdk
 * defaults to true.
 */
@Serializable
data class FormActionRequest(
    @SerialName("form_uuid")
    val formUuid: String,
    @SerialName("contact_remote_id")
    val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk")
    val isMobileSdk: Boolean = true,
    @SerialName("contact_remote_id_signature")
    val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform")
    val mobilePlatform: String,
    @SerialName("mobile_os_version")
    val mobileOsVersion: String,
    @SerialName("mobile_sdk_version")
    val mobileSdkVersion: String,
    @SerialName("form_view_uuid")
    val formViewUuid: String? = null,
    @SerialName("mobile_statusbar_height")
    val statusBarHeight: Int,
)
