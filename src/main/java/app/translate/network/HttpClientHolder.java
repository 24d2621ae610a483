/*
 * Shares one OkHttpClient through a mutable static field that stays null until some code assigns
 * it.
 */
package app.translate.network;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public static OkHttpClient client;

}
