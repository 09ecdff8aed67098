package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.microsoft.clarity.fe.h
import com.microsoft.clarity.ld.i

@Composable
fun rememberDateRangePickerState(
    selectedRange: i? = null,
    yearRange: h,
    resources: Resources = LocalContext.current.resources,
): DateRangePickerState {
    val rangePicker =
        selectedRange?.let {
            // Both casts throw ClassCastException unless each field holds a PersianCalendar.
            i(
                (it.a as PersianCalendar).timeInMillis,
                (it.b_3 as PersianCalendar).timeInMillis,
            )
        }
    // Unkeyed remember builds the state once, so later changes to selectedRange, yearRange or
    // resources are ignored.
    return remember {
        DateRangePickerState(
            initialSelectedRange = rangePicker,
            yearRange = yearRange,
            resources = resources,
        )
    }
}
