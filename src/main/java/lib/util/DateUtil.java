package lib.util;

import java.util.Calendar;

public class DateUtil {

    /**
     * Whether the two times fall on the same calendar day in the local time zone.
     */
    public static boolean isSameDay(long ms1, long ms2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(ms1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(ms2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static long getCurrentMS() {
        return System.currentTimeMillis();
    }
}
