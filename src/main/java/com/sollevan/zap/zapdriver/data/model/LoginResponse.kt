package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

/**
 * Token response of the identity server. Every field defaults to null, so a key missing from the
 * JSON stays null.
 */
data class LoginResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("expires_in")
    val expiresIn: Int? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
)
