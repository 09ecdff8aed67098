/*
 * Describes a ping payload from the mobile SDK, serialized by kotlinx.serialization under the
 * snake_case keys named in each @SerialName.
 */
package io.refiner.shared.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must pass the platform, OS version, SDK version and status bar height; every other field
 * has a default, with isMobileSdk starting as true.
 */
@Serializable
data class PingRequest(
    @SerialName("screen_name") val screenName: String? = null,
    @SerialName("contact_remote_id") val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    @SerialName("locale") val locale: String? = null,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform") val mobilePlatform: String,
    @SerialName("mobile_os_version") val mobileOsVersion: String,
    @SerialName("mobile_sdk_version") val mobileSdkVersion: String,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int
)
