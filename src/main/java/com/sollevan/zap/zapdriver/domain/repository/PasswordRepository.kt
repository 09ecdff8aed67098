/*
 * Sends a ChangePasswordRequest with HashMap headers, and because the ResponseBody result is
 * nullable, callers must handle null.
 */
package com.sollevan.zap.zapdriver.domain.repository

import com.sollevan.zap.zapdriver.data.model.ChangePasswordRequest
import okhttp3.ResponseBody

interface PasswordRepository {
    suspend fun changePassword(
        header: HashMap<String, String>, changePassword: ChangePasswordRequest
    ):ResponseBody?
  }
