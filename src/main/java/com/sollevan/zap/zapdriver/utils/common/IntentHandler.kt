/*
 * Holds helpers that start outside apps through ZapApp.activity and read a device identifier. The
 * map and dial helpers catch every exception and return nothing, so a missing handler app makes
 * the call do nothing. openMap picks its URI scheme from isNeshanInstalled.
 */
package com.sollevan.zap.zapdriver.utils.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import com.sollevan.zap.zapdriver.base.ZapApp
import android.Manifest
import androidx.core.content.ContextCompat

/**
 * Returns true only when getPackageInfo succeeds for the fixed package name; any exception,
 * including not found, gives false.
 */
fun isBazaarInstalled(): Boolean {
    val pm: PackageManager = ZapApp.activity.packageManager
    try {
        pm.getPackageInfo("com.farsitel.bazaar", 0)
    } catch (e: Exception) {
        return false
    }
    return true
}

fun isNeshanInstalled(): Boolean {
    val pm = ZapApp.activity.packageManager
    try {
        pm.getPackageInfo("org.rajman.neshan.traffic.tehran.navigator", 0)
    } catch (e: java.lang.Exception) {
        return false
    }
    return true
}

fun openMap(url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        if (isNeshanInstalled()) {
            intent.data = Uri.parse("nshn:$url")
        } else {
            // For url "1,2" the URI becomes "geo:1,2?z=13&q=1,2", so zoom 13 with a marker at the
            // same point.
            intent.data = Uri.parse("geo:$url?z=13&q=${url}")
        }
        ZapApp.activity.startActivity(intent)
    } catch (_: Exception) {
    }
}

fun openMapSelect(route: String) {
    try {
        val gmmIntentUri =
            route
        // The route string is parsed as the full URI unchanged, so the caller picks the scheme.
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
        ZapApp.activity.startActivity(mapIntent)
    } catch (_: Exception) {
    }
}

fun callNumber(number: String) {
    try {
        // ACTION_DIAL only fills in the dialer and places no call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        ZapApp.activity.startActivity(intent)
    } catch (_: Exception) {
    }
}

fun openMapNavigation(route: String) {
    try {
        val gmmIntentUri =
            route
        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
        ZapApp.activity.startActivity(mapIntent)
    } catch (_: Exception) {
    }
}

@SuppressLint("HardwareIds")
fun getIMEI(): String {
    // From Android Q on, ANDROID_ID is returned and the telephony path is skipped.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
        Settings.Secure.getString(ZapApp.context.contentResolver, Settings.Secure.ANDROID_ID)
    } else {
        val tel =
            ZapApp.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(ZapApp.context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // An empty string means the phone-state permission is missing.
            return ""
        }
        if (tel.deviceId != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                tel.imei
            } else {
                tel.deviceId
            }
        } else {
            // With no device id, this falls back to ANDROID_ID, as on Q and later.
            Settings.Secure.getString(ZapApp.context.contentResolver, Settings.Secure.ANDROID_ID)
        }
    }
}
