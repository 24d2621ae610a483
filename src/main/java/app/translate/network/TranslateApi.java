/*
 * A Retrofit GET with a dynamic URL, where each call supplies the full URL and its headers and
 * receives the raw Response.
 */
package app.translate.network;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;

public interface TranslateApi {
    @GET
    Observable<Response<String>> get(@Url String str, @HeaderMap Map<String, String> map);
}
