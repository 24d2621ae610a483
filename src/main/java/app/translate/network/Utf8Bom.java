/*
 * The three-byte marker that CharsetAwareConverter compares with the start of a body and removes
 * when all three bytes match.
 */
package app.translate.network;

public class Utf8Bom {
    public static final byte[] UTF8_BOM = {-17, -69, -65};
}
