package app.translate.network;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * Guesses the encoding of some bytes: a UTF-16 byte order mark, plain ASCII, then the first of
 * UTF-8, GB18030 and Big5 that decodes them without error, else ISO-8859-1.
 */
public class EncodingDetector {
    public static final String[] ENCODING_NAMES = {"US-ASCII", "Unicode", "UTF-8", "GB18030", "Big5", "ISO-8859-1"};

    public int detectEncoding(byte[] bytes) {
        if (bytes.length >= 2 && (bytes[0] == -2 && bytes[1] == -1 || bytes[0] == -1 && bytes[1] == -2)) {
            return 1;
        }
        boolean ascii = true;
        for (byte b : bytes) {
            if (b < 0) {
                ascii = false;
                break;
            }
        }
        if (ascii) {
            return 0;
        }
        for (int i = 2; i <= 4; i++) {
            if (decodes(bytes, ENCODING_NAMES[i])) {
                return i;
            }
        }
        return 5;
    }

    /** A sequence cut off at the end of the sample is not counted as an error. */
    private static boolean decodes(byte[] bytes, String charset) {
        CharsetDecoder decoder = Charset.forName(charset).newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
        return !decoder.decode(ByteBuffer.wrap(bytes), CharBuffer.allocate(bytes.length), false).isError();
    }
}
