package com.sollevan.zap.zapdriver.acquisition.utils.registeration_util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.minutes

/**
 * Reads a one-time code from an incoming SMS through Play services' SMS User Consent API. The
 * consent request starts when this enters composition. Play services then broadcasts the next
 * SMS that holds a code, the user is asked once whether the app may read it, and on consent
 * onSmsReceived gets the whole message and the first run of four or more digits in it.
 * The receiver listens for at most timeout minutes (the API itself stops after five).
 */
@Composable
fun SmsRetrieverUserConsentBroadcast(
    timeout: Int = 5,
    onSmsReceived: (message: String, code: String) -> Unit,
) {
    val context = LocalContext.current
    var shouldRegisterReceiver by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // null: accept the SMS from any sender.
        SmsRetriever.getClient(context)
            .startSmsUserConsent(null)
            .addOnSuccessListener(SmsConsentListener { shouldRegisterReceiver = true })
        delay(timeout.minutes)
        shouldRegisterReceiver = false
    }

    // Play services' consent dialog answers here; a refusal ends the listening too.
    val consentLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (result.resultCode == Activity.RESULT_OK && message != null) {
            val code = Regex("\\d{4,}").find(message)?.value
            if (code != null) onSmsReceived(message, code)
        }
        shouldRegisterReceiver = false
    }

    if (shouldRegisterReceiver) {
        DisposableEffect(context) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                    val extras = intent.extras ?: return
                    val status = BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status::class.java)
                    when (status?.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            val consentIntent = BundleCompat.getParcelable(
                                extras, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java
                            ) ?: return
                            try {
                                consentLauncher.launch(consentIntent)
                            } catch (e: ActivityNotFoundException) {
                                e.printStackTrace()
                            }
                        }
                        CommonStatusCodes.TIMEOUT -> shouldRegisterReceiver = false
                    }
                }
            }
            // Only Play services (holding SEND_PERMISSION) may send this broadcast.
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
            onDispose { context.unregisterReceiver(receiver) }
        }
    }
}
