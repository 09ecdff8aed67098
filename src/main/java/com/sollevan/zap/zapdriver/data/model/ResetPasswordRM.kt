/*
 * Carries a new password, its confirmation, a user name and a verification code for a password
 * reset.
 */
package com.sollevan.zap.zapdriver.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class ResetPasswordRM(

    val newPassword: String? = null,

    val confirmPassword: String? = null,

    val userName: String? = null,

    val verificationCode: String? = null

)
