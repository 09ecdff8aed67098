/*
 * Describes the request body for submitting a form, serialized with kotlinx.serialization. Each
 * property is written under the snake_case key named in its SerialName. The two attribute fields
 * are typed Any?, so they are encoded through AnySerializer.
 */
package io.refiner.shared.model.request

import io.refiner.shared.ext.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must pass isPartialSubmit, formUuid, the platform, OS version and SDK version strings,
 * and statusBarHeight. Every other property has a default, and isMobileSdk defaults to true.
 */
@Serializable
data class SubmitFormRequest(
    @Serializable(with = AnySerializer::class)
    @SerialName("contact_attributes")
    val contactAttributes: Any? = null,
    @SerialName("account_attributes")
    @Serializable(with = AnySerializer::class)
    val accountAttributes: Any? = null,
    @SerialName("is_partial_submit") val isPartialSubmit: Boolean,
    @SerialName("form_uuid") val formUuid: String,
    @SerialName("contact_remote_id") val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("screen_name") val screenName: String? = null,
    @SerialName("mobile_platform") val mobilePlatform: String,
    @SerialName("mobile_os_version") val mobileOsVersion: String,
    @SerialName("mobile_sdk_version") val mobileSdkVersion: String,
    @SerialName("form_view_uuid") val formViewUuid: String? = null,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int
)
