/*
 * Carries the user identity and mobile device details that kotlinx.serialization turns into a JSON
 * request body under the snake_case keys given by each SerialName.
 */
package io.refiner.shared.model.request

import io.refiner.shared.ext.AnySerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remote id, platform, OS version, SDK version and status bar height must always be passed in.
 * Contact attributes may be any value and go through AnySerializer, and isMobileSdk defaults to
 * true.
 */
@Serializable
data class IdentifyUserRequest(
    @Serializable(with = AnySerializer::class) @SerialName("contact_attributes") val contactAttributes: Any? = null,
    @SerialName("contact_remote_id") val contactRemoteId: String,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    @SerialName("locale") val locale: String? = null,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform") val mobilePlatform: String,
    @SerialName("mobile_os_version") val mobileOsVersion: String,
    @SerialName("mobile_sdk_version") val mobileSdkVersion: String,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int
)
