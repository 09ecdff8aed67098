/*
 * Static location helpers for distance, phone location status, running services and a
 * point-in-polygon test. The companion fetches locationManager from ZapApp.activity when the
 * companion is first initialized. ZapApp.activity must therefore be set before any member is used.
 */
package com.sollevan.zap.zapdriver.data.location.util

import android.app.ActivityManager
import android.content.Context
import android.location.LocationManager
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.presentation.activity.infoFakeGPS
import com.sollevan.zap.zapdriver.utils.checkConnection
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class LocationUtil {


    companion object {

        val locationManager =
            ZapApp.activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager


        /**
         * Haversine distance, computed in miles and converted to meters; for example, one degree
         * of latitude gives c ≈ 0.017453, which is about 69.09 miles or about 111,170 m.
         */
        fun distance(lat_a: Double, lng_a: Double, lat_b: Double, lng_b: Double): Double {
            val earthRadius = 3958.75
            val latDiff = Math.toRadians(lat_b - lat_a)
            val lngDiff = Math.toRadians(lng_b - lng_a)
            val a = sin(latDiff / 2) * sin(latDiff / 2) +
                    cos(Math.toRadians(lat_a)) * cos(Math.toRadians(lat_b)) *
                    sin(lngDiff / 2) * sin(lngDiff / 2)
            // The atan2 form stays accurate when the two points are very close together.
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            val distance = earthRadius * c
            return distance * 1609 // in meters
        }

        /**
         * provides info about if the phone location is available or not and if it's real or not
         *  - 5: everything is ok
         *  - 10: gps is not enable
         *  - 15:fake gps is enable
         *  - 20: no connection
         */
        fun getLocationType() = when {
            // The checks run in order and the first one that fails decides the code, so a missing
            // connection reports 20 even when GPS is also off; the !! on infoFakeGPS throws if it
            // holds no value yet.
            !checkConnection(ZapApp.context) -> 20
            !isGPSEnable(locationManager) -> 10
            infoFakeGPS.value!! -> 15
            else -> 5
        }

        fun isGPSEnable(locationManager: LocationManager) =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)


        /**
         * Returns true as soon as any running service's class name equals serviceClass.name, and
         * false otherwise.
         */
        fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
            val manager: ActivityManager =
                ZapApp.activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service: ActivityManager.RunningServiceInfo in manager.getRunningServices(
                Integer.MAX_VALUE
            )) {
                if (serviceClass.name == service.service.className) {
                    return true
                }
            }
            return false
        }

        // ray casting: the result flips for every polygon edge crossed by a ray from the point
        fun isPointInsidePolygon(point: Pair<Double, Double>): Boolean {
            // Vertices of a fixed quadrilateral, in the same (first, second) order as the point.
            var map: ArrayList<Pair<Double, Double>> = arrayListOf(
                Pair(43.654404, 39.855122),
                Pair(44.12473, 24.65059),
                Pair(63.453177, 24.187677),
                Pair(62.983898, 39.954705)
            )
            var result = false
            // j trails k as the previous vertex and starts at the last one, so the closing edge
            // from the last vertex back to the first is tested too.
            var j = map.size - 1
            for (k in map.indices) {
                // An edge counts only if it straddles point.second, which also keeps its
                // denominator nonzero; the point must then lie below the edge's crossing value on
                // the first coordinate.
                if (map[k].second > point.second != map[j].second > point.second && point.first < (map[j].first - map[k].first) * (point.second - map[k].second) / (map[j].second - map[k].second) + map[k].first) {
                    result = !result
                }
                j = k
            }
            return result
        }
    }
}
