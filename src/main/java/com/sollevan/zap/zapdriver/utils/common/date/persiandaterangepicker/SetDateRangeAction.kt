/*
 * Turns the picked date range into query bounds and starts the matching data load. It needs both a
 * start and an end date in state, and converts each one to Persian calendar fields. From those it
 * builds Persian and Gregorian bounds as 17-digit numbers, stores them in Constants, writes a
 * readable label to dateString and closes the bottom sheet. The route decides which view model is
 * loaded. If a date is missing it sets the matching flag instead, and RowButtonContent turns that
 * flag into an error toast.
 */
package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker

import androidx.compose.runtime.MutableState
import com.sollevan.zap.zapdriver.presentation.activity.dateString
import com.sollevan.zap.zapdriver.presentation.activity.isBottomSheetVisible
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.WalletViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.profile.wallet.getListHistory
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.ReportViewModel
import com.sollevan.zap.zapdriver.presentation.main.bottombar.screens.report.getReportFleet
import com.sollevan.zap.zapdriver.utils.common.date.DateUtil
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.calendar.PersianCalendar
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.CalendarTool
import com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java.Roozh
import com.sollevan.zap.zapdriver.utils.constants.Constants

/**
 * Implements a no-argument function type, so an instance can be passed wherever a () -> Unit
 * callback is expected, such as a button's onClick.
 */
internal class SetDateRangeAction(
    private val route: String,
    private val reportViewModel: ReportViewModel,
    private val walletViewModel: WalletViewModel,
    private val isSelectEndDateDelegate: MutableState<Boolean>,
    private val isSelectStartDateDelegate: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        // The start date is checked first, so when both dates are missing only the start flag is
        // raised.
        if (state.selectedStartDate != null) {
            if (state.selectedEndDate != null) {
                val persianStartCalendar = PersianCalendar(state.selectedStartDate!!)
                val persianEndCalendar = PersianCalendar(state.selectedEndDate!!)

                // Zero-pads to two digits: month 3 gives "03" and month 11 stays "11", so every
                // bound has a fixed width.
                val persianIranianMonth =
                    if (persianStartCalendar.persianMonth > 9) persianStartCalendar.persianMonth.toString() else "0" + persianStartCalendar.persianMonth

                val persianIranianEndMonth =
                    if (persianEndCalendar.persianMonth > 9) persianEndCalendar.persianMonth.toString() else "0" + persianEndCalendar.persianMonth

                val persianIranianDay =
                    if (persianStartCalendar.persianDay > 9) persianStartCalendar.persianDay.toString() else "0" + persianStartCalendar.persianDay

                val persianIranianEndDay =
                    if (persianEndCalendar.persianDay > 9) persianEndCalendar.persianDay.toString() else "0" + persianEndCalendar.persianDay

                // Dates as yyyyMMddHHmmssSSS: start of the first day to the end of the last day
                val persianStartDate =
                    "${persianStartCalendar.persianYear}" + "$persianIranianMonth" + "$persianIranianDay" + "000000000"

                // For a Persian end date of 1402/12/29 this yields "14021229235959000", which
                // covers the whole final day.
                val persianEndDate =
                    "${persianEndCalendar.persianYear}" + "$persianIranianEndMonth" + "$persianIranianEndDay" + "235959000"

                Roozh().persianToGregorian(persianStartCalendar.persianYear, persianStartCalendar.persianMonth, persianStartCalendar.persianDay)
                Roozh().persianToGregorian(persianEndCalendar.persianYear, persianEndCalendar.persianMonth, persianEndCalendar.persianDay)

                // CalendarTool converts each Iranian date into Gregorian fields, used for the
                // report bounds, and Iranian fields, used for the label.
                val iranianDate = CalendarTool()
                val iranianEndDate = CalendarTool()
                iranianDate.setIranianDate(persianStartCalendar.persianYear, persianStartCalendar.persianMonth, persianStartCalendar.persianDay)
                iranianEndDate.setIranianDate(
                    persianEndCalendar.persianYear, persianEndCalendar.persianMonth,
                    persianEndCalendar.persianDay
                )

                val gregorianDay =
                    if (iranianDate.gregorianDay > 9) iranianDate.gregorianDay.toString() else "0" + iranianDate.gregorianDay
                val gregorianEndDay =
                    if (iranianEndDate.gregorianDay > 9) iranianEndDate.gregorianDay.toString() else "0" + iranianEndDate.gregorianDay

                val gregorianMonth =
                    if (iranianDate.gregorianMonth > 9) iranianDate.gregorianMonth.toString() else "0" + iranianDate.gregorianMonth
                val gregorianEndMonth =
                    if (iranianEndDate.gregorianMonth > 9) iranianEndDate.gregorianMonth.toString() else "0" + iranianEndDate.gregorianMonth

                // Uses the same layout as the Persian bounds but with Gregorian fields, so a start
                // of 2023/3/5 becomes "20230305000000000".
                val startDate =
                    "${iranianDate.gregorianYear}" + "$gregorianMonth" + "$gregorianDay" + "000000000"

                val endDate =
                    "${iranianEndDate.gregorianYear}" + "$gregorianEndMonth" + "$gregorianEndDay" + "235959000"

                // Builds the range label from the Iranian day numbers and the month names returned
                // by DateUtil.getDateStr, with the Persian words for "from" and "to" between them.
                dateString.value =
                    " از "+iranianDate.iranianDay+" " + DateUtil.getDateStr(iranianDate.iranianMonth) + " تا "  +
                        iranianEndDate.iranianDay+ " " + DateUtil.getDateStr(iranianEndDate.iranianMonth)

                // A 17-digit value fits in a Long, which holds up to 19 digits.
                Constants.startDateDayPersian = persianStartDate.toLong()
                Constants.endDateDayPersian = persianEndDate.toLong()

                Constants.startDateDay = startDate.toLong()
                Constants.endDateDay = endDate.toLong()

                // Only the exact route "report" loads fleet reports, using the Gregorian bounds;
                // any other route loads wallet history with the Persian bounds.
                if (route=="report"){

                    getReportFleet(
                        Constants.startDateDay!!,
                        Constants.endDateDay!!,
                        reportViewModel
                    )
                }else{
                    getListHistory(
                        Constants.startDateDayPersian!!,
                        Constants.endDateDayPersian!!,
                        walletViewModel
                    )
                }

                // The bottom sheet is hidden only after a complete range has been applied; a
                // missing date leaves it open.
                isBottomSheetVisible.value = false
            } else {
                // Raising this flag makes RowButtonContent show the end-date error toast the next
                // time it composes.
                isSelectEndDateDelegate.value = true
            }
        } else {
            isSelectStartDateDelegate.value = true
        }
    }
}
