/*
 * Lowercase hexadecimal digit characters.
 */
package app.util;

public class HexDigits {
    /**
     * Indexed by a value from 0 to 15.
     */
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
}
