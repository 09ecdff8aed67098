/*
 * Holds a captcha's image URL, token and text as nullable strings, each read from the JSON key of
 * the same name.
 */
package com.sollevan.zap.zapdriver.data.model

import com.google.gson.annotations.SerializedName

data class CaptchaModel(

	@field:SerializedName("captchaImgUrl")
	val captchaImgUrl: String? = null,

	@field:SerializedName("captchaTokenValue")
	val captchaTokenValue: String? = null,

	@field:SerializedName("captchaTextValue")
	val captchaTextValue: String? = null
)
