/*
 * A Retrofit converter factory that claims only String-typed response bodies.
 */
package app.translate.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives String response bodies to CharsetAwareConverter, which finds their charset.
 */
public class ConverterConfig extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null makes Retrofit ask the next converter factory, so every non-String type
        // passes through untouched.
        return type == String.class ? new CharsetAwareConverter(this) : null;
    }
}
