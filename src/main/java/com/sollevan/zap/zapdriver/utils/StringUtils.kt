/*
 * Stateless text helpers for the driver screens. They turn Persian and Arabic-Indic digits into
 * ASCII, pull times out of date strings, map courier request type ids and RequestType values to
 * fixed Persian labels, and flatten a model into a string map through Gson. Every member lives in
 * the companion object and keeps no state, so calls can come in any order. Three methods share
 * overlapping id groups and must be changed together: getStringFromCourierRequestTypeId,
 * isReverseAddress and the two-argument retrieveTitle.
 */
package com.sollevan.zap.zapdriver.utils

import android.os.Build
import com.sollevan.zap.zapdriver.data.model.DispatchRequestsItem
import com.sollevan.zap.zapdriver.utils.common.RequestType
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class StringUtils {
    companion object {
        /**
         * Maps each listed Persian or Arabic-Indic digit to its ASCII digit and returns any other
         * character unchanged, so the result is never null.
         */
        fun convertNumberToEnglish(num: Char): Char? {

            var myNum = num
            if (myNum == '۰') {
                myNum = '0'
            } else if (myNum == '۱') {
                myNum = '1'
            } else if (myNum == '۲') {
                myNum = '2'
            } else if (myNum == '۳' || myNum == '٣') {
                myNum = '3'
            } else if (myNum == '۴' || myNum == '٤' || myNum == '۴') {
                myNum = '4'
            } else if (myNum == '۵') {
                myNum = '5'
            } else if (myNum == '۶' || myNum == '٦') {
                myNum = '6'
            } else if (myNum == '۷' || myNum == '٧') {
                myNum = '7'
            } else if (myNum == '۸') {
                myNum = '8'
            } else if (myNum == '۹' || myNum == '۹') {
                myNum = '9'
            }
            return myNum
        }


        /**
         * Applies the same mapping to a whole string through successive replace calls, and
         * non-digit text passes through, so "۱۲:۳۰" becomes "12:30". Run it before the retrieve
         * methods, because their \d patterns match only ASCII digits.
         */
        fun convertNumberToEnglish(num: String): String {

            return num
                .replace("۰", "0")
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("٣", "3")
                .replace("۳", "3")
                .replace("٤", "4")
                .replace("۴", "4")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("٦", "6")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("٧", "7")
                .replace("۸", "8")
                .replace("۹", "9")
                .replace("۹", "9")

        }

        /**
         * DELIVER gets one label, while RETURN and PICKUP both get the other.
         */
        fun getBodyTextOTPCode(type: RequestType): String {
            return if (type == RequestType.DELIVER) "کد تحویل" else "کد مرجوعی"
        }

        /**
         * Avoids repeating the brand by lowercasing both sides before the contains check:
         * manufacturer "xyz" with model "xyz 1" gives "Xyz 1", while model "A1" gives "Xyz A1".
         */
        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.lowercase(Locale.getDefault())
                    .contains(manufacturer.lowercase(Locale.getDefault()))
            ) {
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        }

        /**
         * Uppercases only the first character and leaves the rest as is; null or empty input
         * yields an empty string.
         */
        private fun capitalize(s: String?): String {
            if (s == null || s.length == 0) {
                return ""
            }
            val first = s[0]
            return if (Character.isUpperCase(first)) {
                s
            } else {
                Character.toUpperCase(first).toString() + s.substring(1)
            }
        }


        /**
         * Sorts ids into four labels; an unlisted id such as 99 comes back as its own digits,
         * "99".
         */
        fun getStringFromCourierRequestTypeId(id: Int): String {
            return when (id) {
                5, 60, 55 -> "فوری"
                10, 15, 65, 70 -> "زمان بندی"
                25, 26, 30, 35, 51 -> "مرجوعی"
                40, 50, 45 -> "جایگزینی"
                else -> id.toString()
            }
        }

        /**
         * Returns true only for eight or more characters, so "1234567" fails; what the characters
         * are is not checked.
         */
        fun isPasswordValid(password: String): Boolean {
            return password.length > 7

        }

        /**
         * RETURN is always reversed. For other types only ids 26, 30, 35 and 51 count, so a null
         * id, or 25 (which shares their label in getStringFromCourierRequestTypeId), gives false.
         */
        fun isReverseAddress(dispatchRequests: DispatchRequestsItem, requestType: RequestType): Boolean {
            return when {
                requestType == RequestType.RETURN -> true  //return
                dispatchRequests.courierRequestTypeId != null && dispatchRequests.courierRequestTypeId == 26 -> true
                dispatchRequests.courierRequestTypeId != null && dispatchRequests.courierRequestTypeId == 30 -> true
                dispatchRequests.courierRequestTypeId != null && dispatchRequests.courierRequestTypeId == 35 -> true
                dispatchRequests.courierRequestTypeId != null && dispatchRequests.courierRequestTypeId == 51 -> true
                else -> false
            }
        }

        fun retrieveDate(data: String): String {
            // Requires a full date, a space and HH:mm, but returns only the captured time, so
            // "1234/56/78 14:30:59" gives "14:30". No match or any exception gives "-".
            val pattern: Pattern = Pattern.compile("\\d{4}/\\d{2}/\\d{2} (\\d{2}:\\d{2})")
            val matcher: Matcher = pattern.matcher(data)
            try {
                if (matcher.find(0)) {
                    return matcher.group(1)
                }
            } catch (ex: Exception) {
            }
            return "-"
        }

        fun retrieveDateTime(data: String): String {
            // Same shape as retrieveDate but captures date and time together, so "1234/56/78
            // 14:30:59" gives "1234/56/78 14:30", and "-" otherwise.
            val pattern: Pattern = Pattern.compile("(\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2})")
            val matcher: Matcher = pattern.matcher(data)
            try {
                if (matcher.find(0)) {
                    return matcher.group(1)
                }
            } catch (ex: Exception) {
            }
            return "-"
        }

        fun retrieveSingleTime(data: String): String {
            // Returns the first two-digit:two-digit run anywhere in the text, so "1234/56/78
            // 14:30" gives "14:30" and "123:456" gives "23:45"; "--:--" when none is found.
            val pattern: Pattern = Pattern.compile("(\\d{2}:\\d{2})")
            val matcher: Matcher = pattern.matcher(data)
            try {
                if (matcher.find(0)) {
                    return matcher.group(0)
                }
            } catch (ex: Exception) {
            }
            return "--:--"
        }

        fun retrieveTitle(type: RequestType): String {

            // An exhaustive when over RequestType, so a new enum value stops this compiling until
            // it gets a label.
            return when (type) {
                RequestType.RETURN -> "مرجوعی"
                RequestType.DELIVER -> "تحویل"
                RequestType.PICKUP -> "جمع آوری"
            }
        }

        fun <T : Any> toMap(obj: T): Map<String, String> {
            // Gson leaves out null fields by default, and LinkedHashMap keeps its field order.
            // asJsonObject needs obj to serialize to a JSON object, and asString throws on nested
            // object values, so only flat models fit; a number 3 becomes "3".
            val element = Gson().toJsonTree(obj)
            val map: LinkedHashMap<String, String> = LinkedHashMap()
            val entrySet: Set<Map.Entry<String, JsonElement>> = element.asJsonObject.entrySet()
            for (entry in entrySet) {
                val key = entry.key
                val value = entry.value.asString
                map[key] = value
            }
            return map
        }

        fun retrieveTitle(type: RequestType, courierRequestTypeId: Int): String {

            // PICKUP always gets the same label as the default branch below, whatever the id.
            if (type == RequestType.PICKUP) {
                return "به فروشگاه رسیدم"
            }
            // Only the listed ids get the other label; return ids such as 26, and id 55, fall to
            // the default.
            return when (courierRequestTypeId) {
                5 -> "به مقصد رسیدم"
                10 -> "به مقصد رسیدم"
                15 -> "به مقصد رسیدم"
                40 -> "به مقصد رسیدم"
                45 -> "به مقصد رسیدم"
                50 -> "به مقصد رسیدم"
                60 -> "به مقصد رسیدم"
                65 -> "به مقصد رسیدم"
                70 -> "به مقصد رسیدم"
                else -> "به فروشگاه رسیدم"
            }
        }
    }
}
