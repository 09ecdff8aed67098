/*
 * Builds formatted date strings, 17-digit yyyyMMddHHmmssSSS numbers and remaining-second counts,
 * either from the device clock or from server timestamp strings. Persian dates come from passing
 * Gregorian Calendar fields to Roozh and reading its year, month and day back, with getDateStr
 * turning a month number into a name. The day-range helpers return the same 17-digit layout with
 * 000000000 or 235900000 as the time part, so a start and end pair can bound values from
 * getCurrentDateTime or getCurrentDatePersianMMDDYYmmssAsLong. No state is shared: each call
 * creates its own Calendar and SimpleDateFormat, mostly in the default time zone, while
 * compareArriveTimeByCurrentTime fixes Asia/Tehran.
 */
package com.sollevan.zap.zapdriver.utils.common.date

import com.sollevan.zap.zapdriver.domain.model.DriverSetting
import com.sollevan.zap.zapdriver.domain.model.date.DispatchDateDataModel
import com.sollevan.zap.zapdriver.utils.StringUtils
import com.sollevan.zap.zapdriver.utils.common.date.date_new.PersianDate
import com.sollevan.zap.zapdriver.utils.common.date.date_new.PersianDateFormat
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import com.sollevan.zap.zapdriver.utils.constants.Constants
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no instance state; every helper sits in the companion object, so callers use DateUtil.name
 * without creating an instance.
 */
class DateUtil {

    companion object {
        /**
         * Maps a month number 1 to 12, as read from Roozh.month, to its Persian month name; any
         * other value, including 0, yields an empty string.
         */
        fun getDateStr(month: Int): String {
            return when (month) {
                1 -> "فروردین"
                2 -> "اردیبهشت"
                3 -> "خرداد"
                4 -> "تیر"
                5 -> "مرداد"
                6 -> "شهریور"
                7 -> "مهر"
                8 -> "آبان"
                9 -> "آذر"
                10 -> "دی"
                11 -> "بهمن"
                12 -> "اسفند"
                else -> ""
            }
        }

    /**
     * Parses the delivery-point arrival string as yyyy-MM-dd HH:mm:ss.SSS in the default zone,
     * adds the delivery operation seconds and formats the sum in the same pattern for
     * StringUtils.retrieveSingleTime. For example, 10:15:00.000 plus 900 seconds becomes
     * 10:30:00.000; Calendar carries any overflow past midnight into the next day.
     */
    fun calculateEstimatedDelivery(data: DispatchDateDataModel ):String{
        val convert = try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            val inputDateString =data.deliveryPointEstimatedArrivalTimeStr
            val parsedDate = inputFormat.parse(inputDateString)

            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            // A negative operation time moves the result earlier instead of later.
            calendar.add(Calendar.SECOND, data.deliveryEstimatedOperationTimeSeconds.toInt())

            // Convert the Calendar back to a string
            val resultDate = calendar.time
            inputFormat.format(resultDate)

        }catch (e:Exception){
            // Return an empty string in case of an error
          return ""
        }
        // The catch returns from the function directly, so retrieveSingleTime only receives a
        // successfully recomputed string; a malformed arrival string gives an empty result.
        return StringUtils.retrieveSingleTime(convert)

    }
    /**
     * Same computation as calculateEstimatedDelivery, but from the pickup-point arrival string and
     * pickup operation seconds, with the same empty result on any exception.
     */
    fun calculateEstimatedTimePickup(data: DispatchDateDataModel ):String{
        val convert = try {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            val inputDateString =data.pickupPointEstimatedArrivalTimeStr
            val parsedDate = inputFormat.parse(inputDateString)

            val calendar = Calendar.getInstance()
            calendar.time = parsedDate
            calendar.add(Calendar.SECOND, data.pickupEstimatedOperationTimeSeconds.toInt())

            // Convert the Calendar back to a string
            val resultDate = calendar.time
            inputFormat.format(resultDate)

        }catch (e:Exception){
            // Return an empty string in case of an error
            return ""
        }
        return StringUtils.retrieveSingleTime(convert)

    }

    /**
     * Returns the whole seconds left until the arrival time plus the driver setting's minimum
     * waiting minutes, or 0 once that moment has passed. The date fields read in Tehran time are
     * handed to Roozh.persianToGregorian, and the converted date is joined with the time that
     * StringUtils.retrieveSingleTime takes from apiDateTime. This method catches no parse
     * failures, so they reach the caller.
     */
    fun compareArriveTimeByCurrentTime(apiDateTime:String,timeToAddAsMin:Int):Long{
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        dateFormat.timeZone = TimeZone.getTimeZone("Asia/Tehran")
    val date = dateFormat.parse(apiDateTime)
    val gregorianCalendar = GregorianCalendar(TimeZone.getTimeZone("Asia/Tehran"))
        gregorianCalendar.time = date
        gregorianCalendar.time
        // The calendar uses Asia/Tehran, so the fields read below are in that zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"))
        calendar.time = date
        val year = calendar[Calendar.YEAR]
        // Calendar months are zero-based, hence the +1 before the fields go to Roozh.
        val month = calendar[Calendar.MONTH] + 1
        val day = calendar[Calendar.DATE]
        val roozh = Roozh()
        roozh.persianToGregorian(year,month,day)
        // The appended :00.000 means parsing succeeds only if retrieveSingleTime yields HH:mm.
        // Unpadded month and day values still parse, because the fields are numeric and separated
        // by dashes.
        val gregorianDrop = "${roozh.year}-${roozh.month}-${roozh.day} ${StringUtils.retrieveSingleTime(apiDateTime)}:00.000"
        // The rebuilt Gregorian string is parsed as Asia/Tehran wall time.
        val dateFormatDrop: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        dateFormatDrop.timeZone = TimeZone.getTimeZone("Asia/Tehran")
        val resultDate = dateFormatDrop.parse(gregorianDrop)
        val currentDate = Date()
        // The !! throws NullPointerException when the safe call on driverSetting yields null;
        // *60*1000 turns minutes into milliseconds, so 5 minutes adds 300000.
        val l1: Long = resultDate.time+  Constants.totalInfoStatic.driverSetting?.minimumWatingTimeForSubmittingDraftRequestMinutes!! *60*1000
        val l2: Long = currentDate.time
        val elapsedTime: Long = l1 - l2
        // For example, an arrival 10 minutes ahead with 5 waiting minutes leaves 900000 ms, which
        // integer division turns into 900.
        return if (elapsedTime>0) elapsedTime/1000 else 0
        }


/**
 * Parses a compact yyyyMMddHHmmssSSS string in the default zone, adds the operation seconds and
 * returns the signed seconds from now until then. Unlike compareArriveTimeByCurrentTime, the
 * result can be negative, and a ParseException reaches the caller.
 */
fun calculateArriveTimeForReturnPos(estimatedArrivalTime:String,estimatedOperationTimeSeconds :Int):Int{
    val dateFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmssSSS" , Locale.getDefault())
    val date = dateFormat.parse(estimatedArrivalTime)
    val calendar = Calendar.getInstance()
    calendar.time = date
    calendar.add(Calendar.SECOND, estimatedOperationTimeSeconds)
    val currentDate = Date()
    // Long division truncates toward zero before toInt(), so a target 90.5 seconds ahead gives 90.
    return  ( (calendar.time.time - currentDate.time)/1000 ).toInt()
    }
        /**
         * Formats epoch milliseconds as yyyy/MM/dd HH:mm, on a 24-hour clock in the default time
         * zone.
         */
        fun convertLongToTimeEnglish(time: Long): String {
            val date = Date(time)
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm")
            return format.format(date)
        }

        /**
         * Wraps the epoch milliseconds in PersianDate and formats them with PersianDateFormat's
         * pattern Y/m/d g:i.
         */
        fun convertLongToTimePersian(time: Long): String {
            val date = PersianDate(time)
            val format = PersianDateFormat("Y/m/d g:i")
            return format.format(date)
        }

        /**
         * Today's Gregorian date in the 17-digit layout with an all-zero time part; month 3 and
         * day 7 are padded to 03 and 07, so a four-digit year always gives 17 digits.
         */
        fun getCurrentDateStartDay(): Long {
            val calendar =
                Calendar.getInstance()
            val year = calendar[Calendar.YEAR]

            val month = calendar[Calendar.MONTH] + 1
            val monthS =
                if (month.toString().length < 2) "0$month" else month.toString()

            val day = calendar[Calendar.DAY_OF_MONTH]
            val dayS = if (day.toString().length < 2) "0$day" else day.toString()

            val hourOfDay = calendar[Calendar.HOUR_OF_DAY].toString()

            val minute = calendar[Calendar.MINUTE].toString()

            val currentDateTime = "$year$monthS${dayS}000000000"

            return currentDateTime.toLong()
        }

        fun getCurrentDateEndDay(): Long {
            val calendar =
                Calendar.getInstance()
            val year = calendar[Calendar.YEAR]

            val month = calendar[Calendar.MONTH] + 1
            val monthS =
                if (month.toString().length < 2) "0$month" else month.toString()

            val day = calendar[Calendar.DAY_OF_MONTH]
            val dayS = if (day.toString().length < 2) "0$day" else day.toString()

            val hourOfDay = calendar[Calendar.HOUR_OF_DAY].toString()

            val minute = calendar[Calendar.MINUTE].toString()

            // 235900000 reads as 23:59:00.000, so this bound sits at the start of the day's last
            // minute.
            val currentDateTime = "$year$monthS${dayS}235900000"

            return currentDateTime.toLong()
        }

        /**
         * Converts yesterday's Gregorian date through Roozh.gregorianToPersian and returns the
         * Persian year, the padded month and day, and then 235900000.
         */
        fun getPreviousDatePersianEnd(): Long {
            val sdf = SimpleDateFormat("mm:ss")
            val currentDateandTime = sdf.format(Date())

            val calendar =
                Calendar.getInstance()

            // Calendar.add rolls the month and year back, so the first of a month becomes the last
            // day of the previous month before conversion.
            calendar.add(
                Calendar.DAY_OF_MONTH,
                -1
            )
            val gy = calendar[Calendar.YEAR]

            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY].toString()
            val minute = calendar[Calendar.MINUTE].toString()
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)

            val pm = if (roozh.month < 10) "0" + roozh.month else roozh.month.toString()
            val d = if (roozh.day < 10) "0" + roozh.day else roozh.day.toString()

            val year = (roozh.year.toString() + pm + d + "235900000").toLong()
            return year
        }

        /**
         * Same as getPreviousDatePersianEnd, but with a zero time part as the lower bound.
         */
        fun getPreviousDatePersianStart(): Long {
            val sdf = SimpleDateFormat("mm:ss")
            val currentDateandTime = sdf.format(Date())

            val calendar =
                Calendar.getInstance()

            calendar.add(
                Calendar.DAY_OF_MONTH,
                -1
            )
            val gy = calendar[Calendar.YEAR]

            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY].toString()
            val minute = calendar[Calendar.MINUTE].toString()
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)

            val pm = if (roozh.month < 10) "0" + roozh.month else roozh.month.toString()
            val d = if (roozh.day < 10) "0" + roozh.day else roozh.day.toString()

            val year = (roozh.year.toString() + pm + d + "000000000").toLong()
            return year
        }

        /**
         * Today's Persian date in the same layout, ending at 23:59:00.000.
         */
        fun getCurrentDatePersianEnd(): Long {
            val sdf = SimpleDateFormat("mm:ss")
            val currentDateandTime = sdf.format(Date())

            val calendar =
                Calendar.getInstance()
            val gy = calendar[Calendar.YEAR]

            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY].toString()
            val minute = calendar[Calendar.MINUTE].toString()
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)

            val pm = if (roozh.month < 10) "0" + roozh.month else roozh.month.toString()
            val d = if (roozh.day < 10) "0" + roozh.day else roozh.day.toString()

            val year = (roozh.year.toString() + pm + d + "235900000").toLong()
            return year
        }

        /**
         * Today's Persian date at 00:00:00.000; paired with getCurrentDatePersianEnd, it brackets
         * today's getCurrentDatePersianMMDDYYmmssAsLong values.
         */
        fun getCurrentDatePersianStart(): Long {
            val sdf = SimpleDateFormat("mm:ss")
            val currentDateandTime = sdf.format(Date())

            val calendar =
                Calendar.getInstance()
            val gy = calendar[Calendar.YEAR]

            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY].toString()
            val minute = calendar[Calendar.MINUTE].toString()
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)

            val pm = if (roozh.month < 10) "0" + roozh.month else roozh.month.toString()
            val d = if (roozh.day < 10) "0" + roozh.day else roozh.day.toString()

            val year = (roozh.year.toString() + pm + d + "000000000").toLong()
            return year
        }

        /**
         * The day is not padded, so day 7 of month 1 gives 7, a space, then getDateStr(1).
         */
        fun getCurrentDateName(): String {
            val calendar =
                Calendar.getInstance()
            val gy = calendar[Calendar.YEAR]
            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)
            return roozh.day.toString() + " " + getDateStr(roozh.month)
        }

        /**
         * Like getCurrentDateName but for tomorrow, and the day number and month name are joined
         * with no space.
         */
        fun getCurrentDateNameTommarrow(): String {
            val calendar =
                Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val gy = calendar[Calendar.YEAR]
            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)
            return roozh.day.toString() + getDateStr(roozh.month)
        }

        /**
         * Yesterday's Persian day and month name, also joined without a space.
         */
        fun getCurrentDateNameYesterday(): String {
            val calendar =
                Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val gy = calendar[Calendar.YEAR]
            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)

            return roozh.day.toString() + getDateStr(roozh.month)
        }

        /**
         * Reads the given Calendar's fields in that Calendar's own zone and returns the same
         * day-space-month form as getCurrentDateName.
         */
        fun getDateMonthName(c: Calendar): String {
            val gy = c[Calendar.YEAR]
            val gm = c[Calendar.MONTH] + 1
            val gd = c[Calendar.DAY_OF_MONTH]
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)
            return roozh.day.toString() + " " + getDateStr(roozh.month)
        }

        /**
         * hh is the 12-hour clock with no AM/PM marker, so 13:05:09 gives 01:05:09 before seven
         * zero digits are appended.
         */
        fun getCurrentTimeHHMMDDMicrosecond(): String {
            val pattern = "hh:mm:ss"
            val simpleDateFormat = SimpleDateFormat(pattern)
            val date = simpleDateFormat.format(Date())

            return date + ".0000000"
        }

        /**
         * Current local time as 17 digits (4+2+2+2+2+2+3), with each field padded. substring(0,
         * 17) cuts the appended 000 again, so 09:05:07.042 ends in 090507042.
         */
        fun getCurrentDateTime(): Long {
            val calendar =
                Calendar.getInstance()
            val year = calendar[Calendar.YEAR]

            var month = (calendar[Calendar.MONTH] + 1).toString()
            val monthS =
                if (month.length < 2) "0$month" else month
            month = monthS

            val day = calendar[Calendar.DAY_OF_MONTH].toString()

            val dayS = if (day.length < 2) "0$day" else day

            val hourOfDay = calendar[Calendar.HOUR_OF_DAY].toString()


            val hourOfDayS = if (hourOfDay.length < 2) "0$hourOfDay" else hourOfDay

            val minuteC = calendar[Calendar.MINUTE]
            val minute = minuteC.toString()

            val minuteS = if (minute.length < 2) "0$minute" else minute

            val secondC = calendar[Calendar.SECOND]
            val second = secondC.toString()

            val secondS = if (second.length < 2) "0$second" else second

            val millisecond = calendar[Calendar.MILLISECOND].toString().padStart(3, '0')

            return (year.toString() + monthS + dayS + hourOfDayS + minuteS + secondS + millisecond + "000").substring(
                0,
                17
            ).toLong()
        }

        /**
         * Current Gregorian date as yyyy-MM-dd in the default zone.
         */
        fun getCurrentDateMMDDYY() :String{
            val c = Date()
            val df = SimpleDateFormat("yyyy-MM-dd")
            return df.format(c)
        }   fun getCurrentDateMMDDYYmmss() :String{
            val c = Date()
            val df = SimpleDateFormat("yyyy-MM-dd hh:mm")
            return df.format(c)
        }


        /**
         * Only the date goes through Roozh; the padded 24-hour HH:mm comes straight from the
         * Calendar.
         */
        fun getCurrentDatePersianMMDDYYmmss(): String {
            val sdf = SimpleDateFormat("mm:ss")
            val currentDateandTime = sdf.format(Date())

            val calendar =
                Calendar.getInstance()
            val gy = calendar[Calendar.YEAR]

            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY].toString()
            val hourOfDayS = if (hour.length < 2) "0$hour" else hour

            val minuteC = calendar[Calendar.MINUTE]
            val minute = minuteC.toString()

            val minuteS = if (minute.length < 2) "0$minute" else minute
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)
            val pm = if (roozh.month < 10) "0" + roozh.month else roozh.month.toString()
            val d = if (roozh.day < 10) "0" + roozh.day else roozh.day.toString()
            val year = roozh.year.toString() + "-" + pm + "-" + d + " " + hourOfDayS + ":" + minuteS
            return year
        }  fun getCurrentDatePersianMMDDYYmmssAsLong(): Long {

            val calendar =
                Calendar.getInstance()
            val gy = calendar[Calendar.YEAR]

            val gm = calendar[Calendar.MONTH] + 1
            val gd = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY].toString()
            val hourOfDayS = if (hour.length < 2) "0$hour" else hour

            val minuteC = calendar[Calendar.MINUTE]
            val minute = minuteC.toString()

            val minuteS = if (minute.length < 2) "0$minute" else minute

            val secondC = calendar[Calendar.SECOND]
            val second = secondC.toString()

            val secondS = if (second.length < 2) "0$second" else second

            val millisecond = calendar[Calendar.MILLISECOND].toString().padStart(3, '0')
            val roozh = Roozh()
            roozh.gregorianToPersian(gy, gm, gd)
            val pm = if (roozh.month < 10) "0" + roozh.month else roozh.month.toString()
            val d = if (roozh.day < 10) "0" + roozh.day else roozh.day.toString()
            val year = (roozh.year.toString() + pm + d + hourOfDayS + minuteS + secondS + millisecond + "000").substring(
                0,
                17
            ).toLong()
            return year
        }

        /***
         * @param first should  be with this format HH:MM
         * @return true if first is not before second
         *
         */
        fun isAfter(first: String, second: String): Boolean {
            // Minutes count only when the hours are equal, and equal times return true: 09:30
            // against 09:45 gives false. A missing colon or a non-numeric part throws inside the
            // try, and the result defaults to true.
            return try {
                val currentTimeH = first.split(":")[0].toInt()
                val currentTimeM = first.split(":")[1].toInt()
                val otherTimeH = second.split(":")[0].toInt()
                val otherTimeM = second.split(":")[1].toInt()
                when {
                    currentTimeH > otherTimeH -> return true
                    currentTimeH < otherTimeH -> return false
                    currentTimeH == otherTimeH -> return currentTimeM >= otherTimeM
                    else -> true
                }
            } catch (e: Exception) {
                true
            }
        }

        /**
         * As a member extension of the companion, it is callable only where the companion is an
         * implicit receiver; yyy still prints a four-digit year in full.
         */
        fun Date.toSimpleString(): String {
            val sdf = SimpleDateFormat("dd/MM/yyy")
            return sdf.format(this)
        }

        /**
         * Yesterday's Gregorian date with a zero time part, in the layout of
         * getCurrentDateStartDay.
         */
        fun previousDateStart(): Long {

            val calendar =
                Calendar.getInstance()
            calendar.add(
                Calendar.DAY_OF_MONTH,
                -1
            )
            val year = calendar[Calendar.YEAR]
            var month = (calendar[Calendar.MONTH] + 1).toString()
            val monthS =
                if (month.length < 2) "0$month" else month
            month = monthS
            val day = calendar[Calendar.DAY_OF_MONTH].toString()
            val dayS = if (day.length < 2) "0$day" else day
            val hourOfDay = calendar[Calendar.HOUR_OF_DAY].toString()
            val minute = calendar[Calendar.MINUTE].toString()
            val currentDateTime = "$year$monthS${dayS}000000000"

            return currentDateTime.toLong()
        }

        /**
         * Yesterday's Gregorian date ending at 23:59:00.000, the counterpart of previousDateStart.
         */
        fun previousDateEnd(): Long {

            val calendar =
                Calendar.getInstance()
            calendar.add(
                Calendar.DAY_OF_MONTH,
                -1
            )
            val year = calendar[Calendar.YEAR]
            var month = (calendar[Calendar.MONTH] + 1).toString()
            val monthS =
                if (month.length < 2) "0$month" else month
            month = monthS
            val day = calendar[Calendar.DAY_OF_MONTH].toString()
            val dayS = if (day.length < 2) "0$day" else day
            val hourOfDay = calendar[Calendar.HOUR_OF_DAY].toString()
            val minute = calendar[Calendar.MINUTE].toString()
            val currentDateTime = "$year$monthS${dayS}235900000"

            return currentDateTime.toLong()
        }
    }

}
