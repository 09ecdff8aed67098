package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java;

import java.util.Calendar;

/**
 * Holds one day in both calendars: set it as a Persian (Iranian) or Gregorian date, then read
 * either side. Months are 1-12. A new instance holds today.
 */
public class CalendarTool {
    private int iranianYear;
    private int iranianMonth;
    private int iranianDay;
    private int gregorianYear;
    private int gregorianMonth;
    private int gregorianDay;

    public CalendarTool() {
        Calendar today = Calendar.getInstance();
        setGregorianDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    public void setIranianDate(int year, int month, int day) {
        iranianYear = year;
        iranianMonth = month;
        iranianDay = day;
        int[] gregorian = Roozh.toGregorian(year, month, day);
        gregorianYear = gregorian[0];
        gregorianMonth = gregorian[1];
        gregorianDay = gregorian[2];
    }

    public void setGregorianDate(int year, int month, int day) {
        gregorianYear = year;
        gregorianMonth = month;
        gregorianDay = day;
        int[] persian = Roozh.toPersian(year, month, day);
        iranianYear = persian[0];
        iranianMonth = persian[1];
        iranianDay = persian[2];
    }

    public int getIranianYear() {
        return iranianYear;
    }

    public int getIranianMonth() {
        return iranianMonth;
    }

    public int getIranianDay() {
        return iranianDay;
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }
}
