/*
 * Receives the outcome of a Varioqub config fetch: success only writes a local log line, while
 * each failure is sent to Sentry as a message containing the FetchError.
 */
package com.sollevan.zap.zapdriver.presentation.activity

import android.util.Log

import com.yandex.varioqub.config.FetchError
import com.yandex.varioqub.config.OnFetchCompleteListener

import io.sentry.Sentry

class VarioqubFetchListener : OnFetchCompleteListener {
    override fun onSuccess() {
        Log.i("devuser", "FETCH SUCCESS")
    }

    override fun onError(message: String, error: FetchError) {
        // captureMessage will send the error with a custom message
        Sentry.captureMessage("AppMetrica FetchError $error")
    }
}
