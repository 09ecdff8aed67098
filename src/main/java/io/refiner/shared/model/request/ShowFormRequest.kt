/*
 * Describes the JSON body sent to ask for a form to be shown, carrying the form's UUID, optional
 * contact ID and signature, locale, and device details, with each property mapped to its
 * snake_case key.
 */
package io.refiner.shared.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default Json settings, properties left at their defaults, such as
 * manualFormView = true or a null locale, are omitted from the encoded output unless
 * encodeDefaults is enabled.
 */
@Serializable
data class ShowFormRequest(
    @SerialName("manual_form_view") val manualFormView: Boolean = true,
    @SerialName("force_form_view") val forceFormView: Boolean,
    @SerialName("form_uuid") val formUuid: String,
    @SerialName("contact_remote_id") val contactRemoteId: String? = null,
    @SerialName("is_mobile_sdk") val isMobileSdk: Boolean = true,
    val locale: String? = null,
    @SerialName("contact_remote_id_signature") val contactRemoteIdSignature: String? = null,
    @SerialName("mobile_platform") val mobilePlatform: String,
    @SerialName("mobile_os_version") val mobileOsVersion: String,
    @SerialName("mobile_sdk_version") val mobileSdkVersion: String,
    @SerialName("mobile_statusbar_height") val statusBarHeight: Int,
)
