// Stand-in for a class of the unserved Refiner SDK, offline: the reply body the survey API decodes
// (only the fields RefinerModel reads).
package io.refiner.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    @SerialName("token") val token: String? = null,
    @SerialName("form_view_uuid") val formViewUuid: String? = null,
)
