/*
 * Turns a Retrofit ResponseBody into a String, choosing the charset in stages. A leading
 * three-byte marker that matches Utf8Bom is removed first, and a charset from the Content-Type
 * header wins when present. Otherwise the bytes are parsed as UTF-8 with Jsoup to find an encoding
 * in the first node or in meta charset and http-equiv tags. If none is found, EncodingDetector
 * guesses from at most the first 2000 bytes.
 */
package app.translate.network;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import retrofit2.Converter;

public final class CharsetAwareConverter implements Converter<ResponseBody, String> {
    public final ConverterConfig factory;

    public CharsetAwareConverter(ConverterConfig factory) {
        this.factory = factory;
    }

    @Override
    public String convert(ResponseBody body) throws IOException {
        // bytes() reads the whole body into memory and consumes it, so every later step works on
        // this array.
        byte[] bytes = body.bytes();
        boolean hasUtf8Bom = false;
        // The marker is removed only when the body is longer than three bytes; shorter bodies keep
        // all their bytes.
        if (bytes.length > 3 && bytes[0] == Utf8Bom.UTF8_BOM[0] && bytes[1] == Utf8Bom.UTF8_BOM[1] && bytes[2] == Utf8Bom.UTF8_BOM[2]) {
            hasUtf8Bom = true;
        }
        if (hasUtf8Bom) {
            byte[] temp = new byte[(bytes.length - 3)];
            System.arraycopy(bytes, 3, temp, 0, bytes.length - 3);
            bytes = temp;
        }
        // A header charset takes priority over anything declared in the document and skips both
        // parsing and detection.
        MediaType contentType = body.contentType();
        if (contentType != null) {
            Charset charset = contentType.charset();
            if (charset != null) {
                return new String(bytes, charset);
            }
        }
        // Look for the charset declared in the XML prolog or in the HTML meta tags
        String convertCharset = null;
        try {
            // The UTF-8 decode here only serves to locate a declaration; the final string is
            // decoded again at the end with the chosen charset.
            Document doc = Jsoup.parse(new String(bytes, "UTF-8"));
            // The value is taken between the first pair of double quotes after "encoding", so a
            // first node whose text contains encoding="GBK" yields GBK; index > 0 requires the
            // word to appear after the node's first character.
            int index = doc.childNode(0).toString().indexOf("encoding");
            if (index > 0) {
                String charset_info = doc.childNode(0).toString().substring(index);
                int start = charset_info.indexOf("\"") + 1;
                convertCharset = charset_info.substring(start, charset_info.indexOf("\"", start));
            } else {
                Iterator it = doc.getElementsByTag("meta").iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Element meta = (Element) it.next();
                    String content = meta.attr("content");
                    String httpEquiv = meta.attr("http-equiv");
                    String charset = meta.attr("charset");
                    // The first meta tag with a charset attribute decides and ends the scan.
                    if (!charset.isEmpty() && !TextUtils.isEmpty(charset)) {
                        convertCharset = charset;
                        break;
                    } else if (httpEquiv.toLowerCase().equals("content-type")) {
                        String declared;
                        if (content.toLowerCase().contains("charset")) {
                            // This skips "charset" plus one more character, normally '=', so
                            // content "text/html; charset=gb2312" yields "gb2312".
                            declared = content.substring(content.toLowerCase().indexOf("charset") + "charset".length() + 1);
                        } else {
                            // Without the word charset, the text after the first ';' is used; with
                            // no ';' the result is empty and the scan moves to the next meta tag.
                            declared = content.contains(";") ? content.substring(content.indexOf(";") + 1).trim() : "";
                        }
                        if (!TextUtils.isEmpty(declared)) {
                            convertCharset = declared;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // convertCharset is still null when parsing threw or found no declaration, and only then
        // does byte-based detection run.
        String forcedCharset = convertCharset;
        // Nothing declared: guess the encoding from the first bytes
        if (forcedCharset == null) {
            // Detection sees at most 2000 bytes; a 500-byte body is passed in whole.
            byte[] first = new byte[(bytes.length <= 2000 ? bytes.length : 2000)];
            System.arraycopy(bytes, 0, first, 0, first.length);
            EncodingDetector detector = new EncodingDetector();
            forcedCharset = EncodingDetector.ENCODING_NAMES[detector.detectEncoding(first)];
            // A reported "Unicode" whose first byte is -1 is narrowed to UTF-16LE.
            if ("Unicode".equals(forcedCharset) && first[0] == -1) {
                forcedCharset = "UTF-16LE";
            }
        }
        // Charset.forName throws for an unknown or malformed declared name, and that exception
        // leaves convert.
        return new String(bytes, Charset.forName(forcedCharset));
    }
}
