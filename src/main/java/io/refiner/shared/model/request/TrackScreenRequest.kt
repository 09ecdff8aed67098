/*
 * Holds the data for tracking a screen: its name, the contact's optional id, signature and locale,
 * and the mobile platform, OS and SDK versions and status bar height, under snake_case keys for
 * kotlinx.serialization.
 */
package io.refiner.shared.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether the defaulted fields (true, nulls) get written out depends on the encodeDefaults setting
 * of the Json instance that encodes this.
 */
@Serializable
data class TrackScreenRequest(
    @SerialName("screen_name") val screenName: String,
    @SerialName("contact_remote_id") val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    @SerialName("locale") val locale: String? = null,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform") val mobilePlatform: String,
    @SerialName("mobile_os_version") val mobileOsVersion: String,
    @SerialName("mobile_sdk_version") val mobileSdkVersion: String,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int,
)
