/*
 * Translates the text held by a TranslationCallback through a remote HTTP translation endpoint and
 * hands the result back to the main screen. accept reads the text and the language pair from the
 * callback's MainActivity, builds signed query parameters, performs a blocking GET, and then
 * parses the JSON reply. A successful translation is posted to the activity's handler as a
 * SaveTranslationRunnable, so saving runs on that handler's thread. Failures end in a toast.
 * Because accept blocks on network I/O, it holds up whatever thread calls it.
 */
package app.translate.network;

import app.ui.listener.SaveTranslationRunnable;
import app.ui.listener.TranslationCallback;

import com.dratevex.translation.activity.MainActivity;

import app.util.HexDigits;
import app.util.HttpUtils;

import common.prefs.PreferenceUtils;
import common.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateless singleton: accept keeps all of its data in local variables, so INSTANCE can serve
 * any number of events.
 */
public final class BaiduTranslateAction implements Consumer<TranslationEvent> {
    public static final BaiduTranslateAction INSTANCE = new BaiduTranslateAction();

    @Override
    public final void accept(TranslationEvent event) {
        // The cast assumes each delivered event is a TranslationCallback; any other
        // TranslationEvent throws ClassCastException.
        TranslationCallback callback = (TranslationCallback) event;
        String query = callback.text;
        MainActivity activity = callback.mainActivity;
        // The languages are read at call time, so a change made in the activity takes effect on
        // the next request.
        String from = activity.fromLang;
        String to = activity.toLang;
        String key = "YOUR_SECRET_KEY";

        HashMap<String, String> params = new HashMap();
        String appId = "YOUR_APP_ID";
        params.put("q", query);
        params.put("from", from);
        params.put("to", to);
        params.put("appid", appId);
        // The current time in milliseconds is the salt, so repeated queries for the same text are
        // usually signed over different strings.
        String salt = String.valueOf(System.currentTimeMillis());
        params.put("salt", salt);

        // Request signature: hex-encoded MD5 of the concatenated request fields
        String sign = PreferenceUtils.concat(new StringBuilder().append(appId).append(query), salt, key);
        // When concat yields null, hashing is skipped and null is put into params as the sign.
        if (sign != null) {
            char result[] = null;
            try {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                byte[] array = null;
                try {
                    array = sign.getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                md5.update(array);
                byte[] digest = md5.digest();

                int i=0;

                // Each digest byte becomes two characters, so a 16-byte MD5 digest gives 32 chars.
                result = new char[digest.length * 2] ;

                int length = digest.length;
                for(int index = 0; index < length; ++index) {
                    byte value = digest[index];
                    // Example: byte -89 is promoted to int with its sign bits, -89 >>> 4 & 15
                    // leaves 10, and -89 & 15 gives 7, so the pair written is DIGITS[10] then
                    // DIGITS[7].
                    result[i++] = HexDigits.DIGITS[value >>> 4 & 15];
                    result[i++] = HexDigits.DIGITS[value & 15];
                }

                sign = new String(result);

            } catch (NoSuchAlgorithmException e) {
                // A missing MD5 provider leaves sign null instead of aborting the request.
                sign = null;
            }
        }

        params.put("sign", sign);
        String response = null;

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source select the platform defaults.
            sslContext.init(null, null, null);
            String baseUrl = "https://api.fanyi.baidu.com/api/trans/vip/translate";
            String requestUrl = HttpUtils.appendParams(baseUrl, params);
            URL url = new URL(requestUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            InputStream in;
            String body;
            // The TLS socket factory is applied only when the connection is HTTPS.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection)connection).setSSLSocketFactory(sslContext.getSocketFactory());
            }

            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            // getResponseCode sends the request; its value is not checked before the body is read.
            connection.getResponseCode();
            in = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            StringBuilder builder = new StringBuilder();

            // Lines are joined without separators, because readLine strips the line breaks and the
            // JSON parser does not need them.
            for(String line = reader.readLine(); line != null; line = reader.readLine()) {
                builder.append(line);
            }

            body = builder.toString();
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            connection.disconnect();
            // response is set only after the whole body has been read; any caught exception leaves
            // it null, and the else branch below then shows the error toast.
            response = body;
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (response != null) {
            try {
                JSONObject json = new JSONObject(response);
                // A reply without a trans_result array throws JSONException, which ends in the
                // same error toast.
                JSONArray results = json.getJSONArray("trans_result");
                // An empty array posts nothing and shows no toast.
                if (results.length() > 0) {
                    String translation = "";

                    for(int i=0;i<results.length();++i){
                        // Each segment's dst is added, followed by a newline, so segments A and B
                        // give "A\nB\n"; optString turns a missing dst into an empty string.
                        translation= (translation + results.getJSONObject(i).optString("dst"))+ '\n';
                    }
                    callback.mainActivity.handler.post(new SaveTranslationRunnable(callback, translation));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showToast(callback.mainActivity, "翻译错误");
            }
        } else {
            ToastUtils.showToast(callback.mainActivity, "翻译错误");
        }

    }
}
