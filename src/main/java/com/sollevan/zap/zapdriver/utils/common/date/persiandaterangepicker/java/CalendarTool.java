package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java;

/**
 * Holds one day in both calendars: set it as a Persian (Iranian) date, then read either side.
 * Months are 1-12.
 */
public class CalendarTool {
    private int iranianMonth;
    private int iranianDay;
    private int gregorianYear;
    private int gregorianMonth;
    private int gregorianDay;

    public void setIranianDate(int year, int month, int day) {
        iranianMonth = month;
        iranianDay = day;
        int[] gregorian = Roozh.toGregorian(year, month, day);
        gregorianYear = gregorian[0];
        gregorianMonth = gregorian[1];
        gregorianDay = gregorian[2];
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
