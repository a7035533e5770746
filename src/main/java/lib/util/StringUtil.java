/*
 * Treats a null string and a zero-length string alike as empty.
 */
package lib.util;

public class StringUtil {

    public static boolean isEmptyOrNull(String s) {
        return s == null || s.isEmpty();
    }
}
