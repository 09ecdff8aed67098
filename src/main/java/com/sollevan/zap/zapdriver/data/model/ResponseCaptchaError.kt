/*
 * Maps a captcha error response, whose JSON key "CaptchaInputText" fills the property of the same
 * name.
 */
package com.sollevan.zap.zapdriver.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ResponseCaptchaError (

    @SerializedName("CaptchaInputText")
    var CaptchaInputText: String
)
