/*
 * Reports device status as values to show: reachability from a single ping, LTE signal strength
 * with the SIM operator, battery percentage, and RAM figures. All methods sit on the companion
 * object, read system services through ZapApp and keep no state between calls. executeCommand,
 * getNetworkSignal and getBatterLevel catch errors and fall back to false, a placeholder or an
 * empty string. The two memory methods don't catch anything.
 */
package com.sollevan.zap.zapdriver.utils.common

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.telephony.CellInfoLte
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat

import com.sollevan.zap.zapdriver.base.ZapApp

import java.io.IOException

class SystemInfoUtils {
    companion object {

        /**
         * Runs one ping and blocks until it exits. Returns true only for exit code 0, and false
         * for a non-zero exit, an interruption or an I/O failure; the finally block destroys the
         * process either way.
         */
        fun executeCommand(): Boolean {
            println("executeCommand")
            val runtime = Runtime.getRuntime()
            try {
                val mIpAddrProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8")
                try {
                    val mExitValue = mIpAddrProcess.waitFor()
                    println(" mExitValue $mExitValue")
                    return mExitValue == 0
                } finally {
                    mIpAddrProcess.destroy()
                }
            } catch (ignore: InterruptedException) {
                ignore.printStackTrace()
                println(" Exception:$ignore")
            } catch (e: IOException) {
                e.printStackTrace()
                println(" Exception:$e")
            }
            return false
        }

        /**
         * Returns "--" below API 24. Otherwise it reports a signal bucket and the SIM operator,
         * but only when the first entry of allCellInfo is an LTE cell.
         */
        fun getNetworkSignal(): String {
            var myBestNetworkString = "--"
            // If "API level" is 24 or higher than use this code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (ActivityCompat.checkSelfPermission(
                        ZapApp.activity,
                        Manifest.permission.READ_PHONE_STATE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // A missing permission only sets a placeholder label. The lookup below still
                    // runs, and if it throws, the placeholder is returned.
                    myBestNetworkString = "در حال دریافت..."
                }
                try {

                    val telephonyManager =
                        ZapApp.context.getSystemService(
                            Context.TELEPHONY_SERVICE
                        ) as TelephonyManager
                    // An empty cell list or a non-LTE first cell throws here, and the empty catch
                    // keeps the earlier string.
                    val cellInfoLte =
                        telephonyManager.allCellInfo[0] as CellInfoLte

                    val dbm = cellInfoLte.cellSignalStrength.dbm

                    // The first matching branch wins. -50 dBm or higher gets the strongest label,
                    // -51 to -90 the middle label, and anything below -90 the weakest. For
                    // example, -70 gets the middle label.
                    myBestNetworkString = "آنتن: " + (if (dbm >= -50) "قوی"
                    else if (dbm in -90..-50) "متوسط"
                    else "ضعیف") + " ," +
                            " سیمکارت: " + telephonyManager.simOperatorName
                } catch (e: Exception) {
                }
            }
            return myBestNetworkString
        }

        /**
         * Returns the remaining capacity as a percentage string such as "87", or "" if getting the
         * service or reading the property throws.
         */
        fun getBatterLevel(): String {
            var batteryLevel = ""
            batteryLevel = try {
                val batteryManager =
                    ZapApp.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    .toString()
            } catch (ex: java.lang.Exception) {
                ""
            }
            return batteryLevel
        }

        /**
         * Uses integer division to convert bytes to MiB, so 3,221,225,472 available bytes shows as
         * 3072.
         */
        fun getMemoryStatusMB(): String {
            val activityManager: ActivityManager
            activityManager =
                ZapApp.context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(mi)
            // display the return string
            return " فعال:" + mi.availMem / 1024 / 1024 + " - کل: " + mi.totalMem / 1024 / 1024 + " "
        }

        fun getAvailableMemoryPercentage(): String {
            val mi = ActivityManager.MemoryInfo()
            val activityManager =
                ZapApp.context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(mi)


            val total = mi.totalMem.toDouble()
            val free = mi.availMem.toDouble()
            var percentage: String = (free / total * 100.0).toString()
            // This cuts the Double text to five characters without rounding. A third of RAM free
            // gives "33.333…", which becomes "33.33", while "25.0" is left whole.
            if (percentage.length > 5) {
                percentage = percentage.substring(0, 5)
            }
            return percentage
        }

    }
}
