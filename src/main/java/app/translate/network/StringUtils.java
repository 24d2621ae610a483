/*
 * Cheap text checks that look only at trimmed delimiters; nothing is parsed.
 */
package app.translate.network;

import android.text.TextUtils;

public class StringUtils {

    /**
     * For example, " [1,2] " and "[oops]" give true, while "[1" and null give false.
     */
    public static boolean isJsonArray(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String trimmed = str.trim();
        if (!trimmed.startsWith("[") || !trimmed.endsWith("]")) {
            return false;
        }
        return true;
    }

    /**
     * True for text wrapped in {} or [], after trimming.
     */
    public static boolean isJsonLike(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String trimmed = str.trim();
        if (trimmed.startsWith("{") && trimmed.endsWith("}")) {
            return true;
        }
        if (!trimmed.startsWith("[") || !trimmed.endsWith("]")) {
            return false;
        }
        return true;
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return str.trim().length() == 0;
    }
}
