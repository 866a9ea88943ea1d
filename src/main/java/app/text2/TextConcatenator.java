/*
 * Joins prefix, first, second, the list's string form and then suffix into one string.
 */
package app.text2;

import java.util.List;

public final class TextConcatenator {
    public static String concat(String prefix, String first, String second, String suffix, List items) {
        return new StringBuilder(prefix).append(first).append(second).append(items).append(suffix).toString();
    }
}
