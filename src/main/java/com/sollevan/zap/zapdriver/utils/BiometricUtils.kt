/*
 * Checks whether the device can authenticate with biometrics or a device credential, builds the
 * prompt settings, and reports results through Compose state that the UI can observe. The object
 * implements a MainScope-backed coroutine scope, so the callbacks can launch short timers.
 * `executor` must be assigned before `setPrompt`, and `initBiometricPrompt` must run before
 * `promptInfo` is read; otherwise the lateinit access throws. The prompt callback changes the
 * shared state values: success relabels and disables the button, and both success and error show a
 * snackbar for 1.5 seconds.
 */
package com.sollevan.zap.zapdriver.utils

import android.content.Context
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BiometricUtils : CoroutineScope by MainScope() {
    /**
     * These three are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    lateinit var executor: Executor

    /**
     * mutableStateOf makes any composable that reads these values recompose when they change.
     */
    var biometricHardwareVal = mutableStateOf("Unknown")
    var deviceHasUserFingerPrintVal = mutableStateOf("Unknown")
    var deviceHasPinPasswordVal = mutableStateOf("Unknown")
    var authFingerprintButtonEnabledVal = mutableStateOf(true)
    var authFingerprintButtonTextVal = mutableStateOf("Authenticate using Fingerprint")
    var biometricAuthResultVisibilityVal = mutableStateOf(false)
    var showSnackBarVal = mutableStateOf(false)
    var snackBarMessageVal = mutableStateOf("-")



    fun isBiometricHardWareAvailable(con: Context): Boolean {
        //biometric hardware availability
        val biometricManager = BiometricManager.from(con)
        // From API 30 the combined authenticator mask is checked; below API 30 only a status of
        // exactly 0 counts as available.
        if (Build.VERSION.SDK_INT >= 30) {
            // 32783: strong biometrics or device credential
            val status = biometricManager.canAuthenticate(32783)
            // success, unsupported and security-update-required count as available
            if (status != -2 && status != 15 && status != 0) {
                // Any other status, such as missing hardware or nothing enrolled, reports
                // unavailable.
                return false
            }
        } else if (biometricManager.canAuthenticate(255) != 0) {
            return false
        }
        return true
    }

    fun initBiometricPrompt(
        title: String,
        subtitle: String,
        description: String,
        allowDeviceCredential: Boolean
    ) {
        // Each call replaces `promptInfo`; only the branch without device credentials adds a
        // negative button.
        if (allowDeviceCredential) {
            if (Build.VERSION.SDK_INT >= 30) {
                val builder = BiometricPrompt.PromptInfo.Builder()
                builder.setTitle(title)
                builder.setSubtitle(subtitle)
                builder.setDescription(description)
                // strong biometrics or device credential
                builder.setAllowedAuthenticators(32783)
                promptInfo = builder.build()
            } else {
                val builder = BiometricPrompt.PromptInfo.Builder()
                builder.setTitle(title)
                builder.setSubtitle(subtitle)
                builder.setDescription(description)
                builder.setDeviceCredentialAllowed(true)
                promptInfo = builder.build()
            }
        } else {
            val builder = BiometricPrompt.PromptInfo.Builder()
            builder.setTitle(title)
            builder.setSubtitle(subtitle)
            builder.setDescription(description)
            builder.setNegativeButtonText("CANCEL") // a negative button can't be combined with device credentials
            promptInfo = builder.build()
        }

    }



    /**
     * The executor is read here, so it must be set first; the callback methods run on it.
     */
    fun setPrompt(context: FragmentActivity) {
        val promptExecutor = executor
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                biometricAuthResultVisibilityVal.value = false
                // Hides the result, then shows the error snackbar for 1500 ms and clears it on the
                // main dispatcher.
                launch(Dispatchers.Default) {
                    showSnackBarVal.value = true
                    snackBarMessageVal.value = "AUTHENTICATION_ERROR"
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        showSnackBarVal.value = false
                    }
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                // Disabling the button after success stops the user from starting another attempt
                // from it.
                authFingerprintButtonTextVal.value = "AUTHENTICATION_SUCCESS"
                authFingerprintButtonEnabledVal.value = false

                launch(Dispatchers.Default) {
                    showSnackBarVal.value = true
                    snackBarMessageVal.value = "AUTHENTICATION_SUCCEEDED"
                    delay(1500)
                    withContext(Dispatchers.Main) {
                        showSnackBarVal.value = false
                    }

                }


            }

            // A biometric that is read but not recognized changes no state, and the prompt stays
            // open for another try.
            override fun onAuthenticationFailed() {}

        }
        // The prompt hands the executor and callback to its view model in the activity.
        val prompt = BiometricPrompt(context, promptExecutor, callback)
        // Later calls authenticate with this prompt and `promptInfo`; calling setPrompt again
        // replaces it.
        biometricPrompt = prompt
    }


}
