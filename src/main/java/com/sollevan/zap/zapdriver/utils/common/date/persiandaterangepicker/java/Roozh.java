package com.sollevan.zap.zapdriver.utils.common.date.persiandaterangepicker.java;

/**
 * Converts between Gregorian and Persian (Solar Hijri) dates. Months are 1-12 on both sides; the
 * result of the last conversion is read from getYear(), getMonth() and getDay().
 * The Persian leap years follow the 33-year break table of the astronomical calendar
 * (valid for Persian years -61 to 3177).
 */
public class Roozh {
    private int day;
    private int month;
    private int year;

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void gregorianToPersian(int year, int month, int day) {
        int[] persian = toPersian(year, month, day);
        this.year = persian[0];
        this.month = persian[1];
        this.day = persian[2];
    }

    public void persianToGregorian(int year, int month, int day) {
        int[] gregorian = toGregorian(year, month, day);
        this.year = gregorian[0];
        this.month = gregorian[1];
        this.day = gregorian[2];
    }

    /** {year, month, day} of the Persian date on the given Gregorian date. */
    public static int[] toPersian(int gy, int gm, int gd) {
        return dayToPersian(gregorianToDay(gy, gm, gd));
    }

    /** {year, month, day} of the Gregorian date on the given Persian date. */
    public static int[] toGregorian(int py, int pm, int pd) {
        return dayToGregorian(persianToDay(py, pm, pd));
    }

    public static boolean isPersianLeapYear(int py) {
        return persianCalendar(py)[0] == 0;
    }

    /** Days in the Persian month: 31 for months 1-6, 30 for 7-11, 29 or 30 for month 12. */
    public static int persianMonthLength(int py, int pm) {
        if (pm <= 6) return 31;
        if (pm <= 11) return 30;
        return isPersianLeapYear(py) ? 30 : 29;
    }

    /**
     * {leap, gregorian year, March day of Farvardin 1} for the Persian year; leap is 0 for a leap
     * year, otherwise the years since the last leap year.
     */
    private static int[] persianCalendar(int py) {
        int gy = py + 621;
        int leapP = -14;
        int jp = BREAKS[0];
        int jump = 0;
        if (py < jp || py >= BREAKS[BREAKS.length - 1]) {
            throw new IllegalArgumentException("Invalid Persian year " + py);
        }
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (py < jm) break;
            leapP = leapP + jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = py - jp;
        leapP = leapP + n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapP += 1;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapP - leapG;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    private static int persianToDay(int py, int pm, int pd) {
        int[] r = persianCalendar(py);
        return gregorianToDay(r[1], 3, r[2]) + (pm - 1) * 31 - pm / 7 * (pm - 7) + pd - 1;
    }

    private static int[] dayToPersian(int jdn) {
        int gy = dayToGregorian(jdn)[0];
        int py = gy - 621;
        int[] r = persianCalendar(py);
        int k = jdn - gregorianToDay(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) {
                return new int[]{py, 1 + k / 31, k % 31 + 1};
            }
            k -= 186;
        } else {
            py -= 1;
            k += 179;
            if (r[0] == 1) k += 1;
        }
        return new int[]{py, 7 + k / 30, k % 30 + 1};
    }

    /** Julian day number of a Gregorian date. */
    private static int gregorianToDay(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static int[] dayToGregorian(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = (j % 1461) / 4 * 5 + 308;
        int gd = (i % 153) / 5 + 1;
        int gm = (i / 153) % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
