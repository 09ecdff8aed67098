package com.sollevan.zap.zapdriver.utils

import android.util.DisplayMetrics
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.sollevan.zap.zapdriver.base.ZapApp
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import java.util.Locale
import kotlin.math.roundToInt

object SomeUtils {

    /**
     * Both fields are set to today's Persian date once, when this object is first used, and are
     * shared by every caller.
     */
    val start = PersianCalendar().also { it.setPersianDate(it.persianYear, it.persianMonth, it.persianDay) }
    val end = PersianCalendar().also { it.setPersianDate(it.persianYear, it.persianMonth, it.persianDay) }

    @Composable
    private fun SetLanguage(position:Int) {
        // Position 1 selects Italian; any other value, including 0 and negatives, selects English.
        var locale : Locale = if (position==1){
            Locale("it")
        }else{
           Locale("en")
        }
       var configuration =LocalConfiguration.current
        configuration.setLocale(locale)

        val resources = LocalContext.current.resources
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun getHeader(): HashMap<String, String> {
        // Each call builds a new map, so callers can add headers without changing other requests.
        val headers = HashMap<String, String>()
        headers.put("Content-Type", "application/json")
        return headers
    }

    /**
     * The same new map as getHeader(), for callers that read it as a property.
     */
    val header: HashMap<String, String> @JvmName("header") get() = getHeader()

    fun getHeaderZap(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers.put("Content-Type", "application/json-patch+json")
        return headers
    }



    /**
     * Convert pixel value to dp value
     *
     * @param px value in px
     * @return equal value in dp
     */
    fun pxToDp(px: Float): Float {
        // densityDpi is the logical screen density, scaled by DENSITY_DEFAULT (160). At 320 densityDpi, 100 px
        // gives 100 / 2 = 50 before it is rounded.
        val dpi: Float = ZapApp.context.resources.displayMetrics.densityDpi.toFloat()
        return (px / (dpi / DisplayMetrics.DENSITY_DEFAULT)).roundToInt().toFloat()
    }


}
