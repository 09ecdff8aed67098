/*
 * Reads device details from the platform: a display name built from Build.MANUFACTURER and
 * Build.MODEL, and an identifier string. On Android 10 and later the identifier is always the
 * Secure ANDROID_ID. On earlier versions it comes from TelephonyManager after a READ_PHONE_STATE
 * check, and falls back to ANDROID_ID when no device id is available. Every lookup goes through
 * the shared ZapApp.context. The nullable capitalize extension at the bottom upper-cases only the
 * first character and is what builds the display name.
 */
package com.sollevan.zap.zapdriver.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.sollevan.zap.zapdriver.base.ZapApp
import java.util.Locale

class DeviceMobileUtils {
    companion object {
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The manufacturer prefix is dropped only when the model already starts with it,
            // ignoring case: "HTC" plus "HTC One" gives "HTC One", while "samsung" plus "SM-G991B"
            // gives "Samsung SM-G991B".
            return if (model.lowercase(Locale.getDefault())
                    .startsWith(manufacturer.lowercase(Locale.getDefault()))
            ) {
                model.capitalize()
            } else {
                manufacturer.capitalize() + " " + model
            }
        }

        @SuppressLint("HardwareIds")
        fun getIMEI(): String {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return Settings.Secure.getString(
                    ZapApp.context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } else {
                val tm =
                    ZapApp.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // From Android 6 the permission is checked at run time, and without it the
                    // method returns an empty string.
                    if (ContextCompat.checkSelfPermission(ZapApp.context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return ""
                    }
                }

                if (tm.deviceId != null) {
                    // Whether an id exists is tested with deviceId, but on Android 8 and 9 the
                    // value returned is read from imei instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return tm.imei
                    } else {
                        return tm.deviceId
                    }
                } else {
                    // No device id available, fall back to the Android id
                    return Settings.Secure.getString(
                        ZapApp.context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    );
                }
            }
        }
    }
}

/**
 * Null or empty input gives "", and only the first character changes, so "xiaomi" becomes "Xiaomi"
 * and "iPhone" becomes "IPhone".
 */
fun String?.capitalize(): String {
    if (this == null || this.isEmpty()) return ""
    val first = this[0]
    return if (!Character.isUpperCase(first)) {
        Character.toUpperCase(first) + substring(1)
    } else {
        this
    }
}
