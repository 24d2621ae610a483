/*
 * Maps a Retrofit Response whose body is JSON text to an Observable that parses it into a
 * ConfigBean; returning an Observable suits RxJava's flatMap.
 */
package app.translate.network;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import retrofit2.Response;

public final class ConfigFetchMapper implements Function {
    public final ConfigRepository repository;

    public ConfigFetchMapper(ConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        Response response = (Response) obj;
        // The body is only cast here; a null body is passed on as is, and parsing waits until the
        // Observable is subscribed.
        String json = (String) response.body();
        return Observable.create(new ConfigJsonSource(json));
    }
}
