package com.sollevan.zap.zapdriver.data.model

/**
 * Holds the old password, the new password and its confirmation, all nullable.
 */
data class ChangePasswordRequest(
	val oldPassword: String? = null,
	val newPassword: String? = null,
	val confirmPassword: String? = null
)
