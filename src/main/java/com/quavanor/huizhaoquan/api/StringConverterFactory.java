/*
 * Reads and writes plain String bodies for Retrofit. The response side reads the whole body as
 * text, and the request side sends a String as text/plain. For any other type both methods return
 * null, so Retrofit moves on to its next converter factory.
 */
package com.quavanor.huizhaoquan.api;

import android.support.annotation.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class StringConverterFactory extends Converter.Factory {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {

        // Matches only the exact type String. body.string() reads the whole body into memory and
        // decodes it with the charset from Content-Type, falling back to UTF-8.
        return String.class.equals(type) ? body -> body.string() : null;
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The value is sent unchanged with a text/plain media type, with no charset given.
        return String.class.equals(type) ? value -> RequestBody.create(TEXT_PLAIN, (String) value) : null;
    }
}
