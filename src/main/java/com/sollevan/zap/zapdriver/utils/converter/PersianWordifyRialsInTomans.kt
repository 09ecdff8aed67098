/*
 * Turns a rial amount, given as text that may use Persian or Arabic digits and commas, into a
 * phrase in tomans and rials. create passes the constructor's num to wordifyRialsInTomans. That
 * method normalizes the digits with toEnglishDigits, keeps the last digit as rials and sends the
 * rest to wordifyfa. numberToText then splits the value into three-digit groups, each formatted by
 * toText and followed by a Persian scale word.
 */
package com.sollevan.zap.zapdriver.utils.converter

import java.math.BigDecimal
import java.math.BigInteger
import java.text.NumberFormat

class PersianWordifyRialsInTomans(private val num:String?, private val unit:String) {
    fun create():String{
        return wordifyRialsInTomans(num)
    }

    fun wordifyRialsInTomans(input: String?): String {
        if (input == null || input.length == 0) {
            return "";
        }

        // If the text is still not numeric after normalizing, the BigInteger constructor throws
        // NumberFormatException, which this method does not catch.
        val num:BigInteger = if(input != null) BigInteger(toEnglishDigits(input)) else BigInteger(input as String?)

        val temp=BigDecimal(num)
        // BigDecimal remainder keeps the sign of the dividend, so -125 gives -5, and abs turns
        // that into the rial digit "5".
        val mod=temp.remainder(BigDecimal.valueOf(10))
        val rial=mod.abs().toString()
        // Only amounts with a single digit skip the toman part; BigInteger division truncates
        // toward zero, so 125 gives 12 tomans and -125 gives -12.
        val toman: String = if (num < BigInteger.valueOf(10) && num > BigInteger.valueOf(-10)) {
            ""
        } else {
            val result = num / BigInteger.valueOf(10)
            wordifyfa(result, 0) + " تومان"
        }

        val hasRial = (num == BigInteger.valueOf(0) || rial == "0");

        // In an English locale, 125 gives "12 تومان و 5 ریال", 120 gives "12 تومان " with a
        // trailing space, 5 gives "5 ریال" and 0 gives a single space.
        return "$toman${if (hasRial) " " else if (toman.isEmpty()) "" else " و "}${if (!hasRial) "${numberToText(BigInteger(rial)).toString()} ریال" else ""}"
    }

    /**
     * Any exception yields an empty string, zero yields empty text, and values below ten come back
     * as plain ASCII digits; negative values get the Persian minus prefix and recurse on the
     * magnitude.
     */
    fun wordifyfa(input: Any, level: Int = 0): String {
        try {
            var num = BigInteger(toEnglishDigits(input.toString()));

            if (num.compareTo(BigInteger.valueOf(0)) < 0) {
                val positiveNum = num.negate(); // Negate the number
                return "منفی " + wordifyfa(positiveNum, level);
            }

            if (num == BigInteger.valueOf(0)) {
                return "";
            }

            if (num.compareTo(BigInteger.valueOf(10)) < 0){
                return num.toString()
            }

            var string = StringBuilder("");

            // Every branch calls numberToText, so the result for ten and above is always the
            // grouped form.
            string.append(
                when {
                    num < BigInteger.valueOf(10) -> numberToText(num)
                    num < BigInteger.valueOf(20) -> numberToText(num)
                    num < BigInteger.valueOf(100) -> numberToText(num)
                    num < BigInteger.valueOf(1000) -> numberToText(num)
                    num < BigInteger.valueOf(1000000) -> numberToText(num)
                    num < BigInteger.valueOf(1000000000) -> numberToText(num)
                    else -> numberToText(num)
                }
            );
            return string.toString()
        } catch (e: Exception) {
            return "";
        }
    }

    fun numberToText(number: BigInteger): String {
        // trillion is not reduced modulo 1000, so all digits above the twelfth form one group; for
        // example, 1234005 gives m=1, k=234 and under=5.
        val trillion = number / BigInteger.valueOf(1000000000000)
        val either = (number / BigInteger.valueOf(1000000000)) % BigInteger.valueOf(1000)
        val million = number / BigInteger.valueOf(1000000)
        val m = million % BigInteger.valueOf(1000)
        val thousand = number / BigInteger.valueOf(1000)
        val k = thousand % BigInteger.valueOf(1000)
        val under = number % BigInteger.valueOf(1000)

        var text = ""

        if (trillion > BigInteger.valueOf(0)) {
            text += "${toText(trillion)} هزار میلیارد"
        }

        // The separator is added only once text is non-empty and zero groups are skipped, so
        // 1234005 becomes "1 میلیون و 234 هزار و 5".
        if (either > BigInteger.valueOf(0)) {
            text += "${if (text.isNotEmpty()) " و " else ""}${toText(either)} میلیارد"
        }

        if (m > BigInteger.valueOf(0)) {
            text += "${if (text.isNotEmpty()) " و " else ""}${toText(m)} میلیون"
        }

        if (k > BigInteger.valueOf(0)) {
            text += "${if (text.isNotEmpty()) " و " else ""}${toText(k)} هزار"
        }

        if (under > BigInteger.valueOf(0)) {
            text += "${if (text.isNotEmpty()) " و " else ""}${toText(under)}"
        }

        return text
    }

    fun toText(number: BigInteger): String {
        val strNumber = number.toString()
        return if (strNumber == "0") {
            ""
        } else {
            // The device's default locale sets grouping separators and digit shapes; toLong throws
            // for values beyond the Long range, which wordifyfa catches.
            NumberFormat.getInstance().format(strNumber.toLong())
        }
    }

    fun toEnglishDigits(num: String): String {
        if(num.length == 0){
            return ""
        }
        val persianDigits = "۰۱۲۳۴۵۶۷۸۹"
        val arabicDigits = "٠١٢٣٤٥٦٧٨٩"
        val sb = StringBuilder()
        for (i in num.indices) {
            // Each digit's position in its table equals its value, so appending the index converts
            // it, while other characters pass through unchanged.
            var index = persianDigits.indexOf(num[i])
            if (index >= 0) {
                sb.append(index)
            } else {
                index = arabicDigits.indexOf(num[i])
                if (index >= 0) {
                    sb.append(index)
                } else {
                    sb.append(num[i])
                }
            }
        }
        // Commas are stripped after conversion, so "۱۲,۳" becomes "123".
        return sb.toString().replace(",","")
    }

}
