/*
 * A singleton holds process-wide mutable values that any code can read and overwrite directly,
 * along with fixed service URLs. The date bounds are filled from DateUtil once, when the object is
 * first accessed. baseUrl maps each service URL either to itself or to a path under one backend
 * taken from a JVM system property.
 */
package com.sollevan.zap.zapdriver.utils.constants

import com.sollevan.zap.zapdriver.data.model.SendLocationNewMethodRM
import com.sollevan.zap.zapdriver.data.model.TotalInfoNewApiModel
import com.sollevan.zap.zapdriver.data.model.shift_model.Shifts
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import java.net.URI

object Constants {

    /**
     * These vars carry no change notification, so code reading them sees a new value only when it
     * reads the field again.
     */
    var isSelected: Boolean = false
    var extraAreaListSelected: ArrayList<Int> = arrayListOf()
    var sendLocationList = arrayListOf<SendLocationNewMethodRM>()
    var shiftId = 0
    var fleetId = 0
    var fleetStatusId = 0
    var isLocationNull = false
    var isSelectedByHimSelf = false
    var codeStatusBroadCast: Boolean = true
    var listCheker = arrayListOf<String>()

    var polyGonName: String = ""
    var statusShift: String = ""
    var dateBottom: String = ""
    var timeBottom: String = ""
    var shiftDate: String = ""
    var shiftBottom: Shifts? = null
    var codeString: String = ""
    var totalCount = 0


    var lat: Double = 0.0
    var lng: Double = 0.0
    var lastLocatoinTime: Long = 0

    /**
     * Each date pair is computed once at object initialization, so it keeps that day's bounds
     * until something reassigns it.
     */
    var startDate: Long? = DateUtil.getCurrentDateStartDay()

    var endDate: Long? = DateUtil.getCurrentDateEndDay()

    var startDateDay: Long? = DateUtil.getCurrentDateStartDay()
    var endDateDay: Long? = DateUtil.getCurrentDateEndDay()

    var startDateMonth: Long? = DateUtil.getCurrentDateStartDay()
    var endDateMonth: Long? = DateUtil.getCurrentDateEndDay()

    var startDateYear: Long? = DateUtil.getCurrentDateStartDay()
    var endDateYear: Long? = DateUtil.getCurrentDateEndDay()

    var startDateDayPersian: Long? = DateUtil.getCurrentDatePersianStart()
    var endDateDayPersian: Long? = DateUtil.getCurrentDatePersianEnd()

    var isAllowToViewShift: Boolean = true

    var distance = 50

    var timePeriod = 20

    const val APP_URL = "https://app.service.example/api/v1/"
    const val IDP_URL = "https://idp.service.example/"
    const val WALLET_URL = "https://wallet.service.example/api/v1/"
    const val DP_URL = "https://dp.service.example/api/v1/"
    const val UM_URL = "https://um.service.example/api/v1/"

    /**
     * The base URL a client uses for one of the URLs above. When the JVM system property
     * "zapdriver.backend" is set (e.g. http://127.0.0.1:8089), https://<name>.<host>/<path> becomes
     * <backend>/<name>/<path>, so APP_URL turns into <backend>/app/api/v1/. Unset, the URL is
     * returned as it is.
     */
    fun baseUrl(url: String): String {
        // If the property is absent or empty, the URL is returned untouched, so the rewrite
        // happens only when a non-empty backend is given.
        val backend = System.getProperty("zapdriver.backend")?.takeIf { it.isNotEmpty() } ?: return url
        val uri = URI(url)
        return backend.trimEnd('/') + "/" + uri.host.substringBefore('.') + uri.path
    }

    var sendLocationTimePeriod: Int = 60

    var minimumTimeOfSendingLocationSeconds = 5

    var getCurrentFleetTotalInfoPeriodSeconds = 60

    var isDeactivate = false

    /**
     * This model is built eagerly when the object initializes, so readers get an empty model
     * rather than null before anything assigns it.
     */
    var totalInfoStatic = TotalInfoNewApiModel()

    var endTimes: List<Double> = arrayListOf()
    var endTimes2: List<Double> = arrayListOf()
    var endTimes3: List<Double> = arrayListOf()

    var timeStart: List<Boolean> = arrayListOf()
    var timeStart2: List<Boolean> = arrayListOf()
    var timeStart3: List<Boolean> = arrayListOf()

    var statusCheker = 0
    var ibanActive = false
}
