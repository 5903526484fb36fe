/*
 * Builds the single Retrofit ApiService together with the parameter signing it relies on.
 * getService() creates the service once. Its OkHttp interceptor rewrites every request URL so the
 * query holds the common parameters merged with the request's own, plus a "sign". Its converters
 * turn a BaseResponseModel that reports failure into an ApiError. commonParams() and signParams()
 * are public so callers can build signed parameter sets themselves, and toRequestBodies() turns
 * such a map into text bodies.
 */
package com.quavanor.huizhaoquan.api;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.quavanor.huizhaoquan.Application;
import com.quavanor.huizhaoquan.data.AppDatabase;
import com.quavanor.huizhaoquan.model.BaseResponseModel;
import com.quavanor.huizhaoquan.util.AppInfo;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import cn.soldador.pig.R;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app server's client. The server address is the string resource api_base_url; every request
 * carries the signed common parameters.
 */
public class ApiClient {

    /**
     * This is appended as the last "key=" term of the signed text; it is never put in the URL.
     */
    private static final String SIGN_KEY = "YOUR_API_SIGN_KEY";
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain");

    private static ApiService service;

    /**
     * Lazily creates the service on the first call; being synchronized, concurrent first callers
     * share one instance.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            Context context = Application.getInstance();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        // The request's own query parameters are signed together with the common ones.
                        HttpUrl original = chain.request().url();
                        // Request parameters are put after the common ones, so a request that
                        // sends its own userid or timestamp overrides the common value. Example:
                        // "?page=2" yields device_id, version, channel, userid, timestamp and
                        // page.
                        Map<String, String> params = commonParams();
                        for (String name : original.queryParameterNames()) {
                            params.put(name, original.queryParameter(name));
                        }
                        // The old query is cleared and rebuilt from the signed map, so the URL
                        // carries its parameters in sorted key order, sign included.
                        HttpUrl.Builder url = original.newBuilder().query(null);
                        for (Map.Entry<String, String> param : signParams(params).entrySet()) {
                            url.addQueryParameter(param.getKey(), param.getValue());
                        }
                        return chain.proceed(chain.request().newBuilder().url(url.build()).build());
                    })
                    .build();
            // Retrofit asks the converter factories in the order they were added and uses the
            // first that returns a converter, so StringConverterFactory is consulted before the
            // JSON one.
            service = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.api_base_url))
                    .client(client)
                    .addCallAdapterFactory(ErrorHandlingCallAdapterFactory.create())
                    .addConverterFactory(new StringConverterFactory())
                    .addConverterFactory(new SuccessCheckingConverterFactory(GsonConverterFactory.create()))
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    public static ApiService getInstance() {
        return getService();
    }

    /**
     * A new, mutable map of the parameters every request carries: device, version, channel and the
     * signed-in user.
     */
    public static Map<String, String> commonParams() {
        Application app = Application.getInstance();
        Map<String, String> params = new HashMap<>();
        // A missing device id or user id becomes an empty string, never null, so both always have
        // a value in the signed text.
        params.put("device_id", PreferenceManager.getDefaultSharedPreferences(app).getString("deviceId", ""));
        params.put("version", String.valueOf(AppInfo.getVersionName(app)));
        params.put("channel", app.getChannel());
        String userid = AppDatabase.getInstance(app).getUserDao().getUserid();
        params.put("userid", userid == null ? "" : userid);
        // The timestamp is in seconds, so calls within the same second carry the same value.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return params;
    }

    /** The params in key order with "sign": the MD5 of "k=v&...&key=SIGN_KEY". */
    public static Map<String, String> signParams(Map<String, String> params) {
        // TreeMap orders keys by String order, so the same parameters always give the same text
        // whatever the order of the input map. Removing any old "sign" means signing an already
        // signed map gives the same result. Example: {page=2, channel=x} gives
        // "channel=x&page=2&key=" followed by SIGN_KEY.
        Map<String, String> signed = new TreeMap<>(params);
        signed.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : signed.entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        text.append("key=").append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to all 32 hex
            // digits of the 16-byte MD5. Signum 1 keeps the number positive.
            signed.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only rethrows an unreachable checked
            // exception as an unchecked one.
            throw new IllegalStateException(e);
        }
        return signed;
    }

    /**
     * Each value becomes a text/plain body under the same key, and a null value becomes an empty
     * body. The result is a new map and the input is left untouched.
     */
    public static Map<String, RequestBody> toRequestBodies(Map<String, String> params) {
        Map<String, RequestBody> bodies = new HashMap<>();
        for (Map.Entry<String, String> param : params.entrySet()) {
            bodies.put(param.getKey(), RequestBody.create(TEXT_PLAIN, param.getValue() == null ? "" : param.getValue()));
        }
        return bodies;
    }

    /** A BaseResponseModel with success == false becomes an ApiError with its code and message. */
    private static class SuccessCheckingConverterFactory extends Converter.Factory {
        private final Converter.Factory delegate;

        SuccessCheckingConverterFactory(Converter.Factory delegate) {
            this.delegate = delegate;
        }

        @Nullable
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The JSON converter is built first and is wrapped only when the raw type is
            // BaseResponseModel, for example BaseResponseModel<List<X>>. Every other type gets the
            // delegate's converter unchanged.
            Converter<ResponseBody, ?> converter = delegate.responseBodyConverter(type, annotations, retrofit);
            Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
            if (converter == null || raw != BaseResponseModel.class) {
                return converter;
            }
            return body -> {
                BaseResponseModel<?> model = (BaseResponseModel<?>) converter.convert(body);
                // A null model passes through. A failed one is thrown from convert(), so Retrofit
                // reports it as the call's failure rather than as a body.
                if (model != null && !model.isSuccess()) {
                    throw new ApiError(model.getError_code(), model.getMessage());
                }
                return model;
            };
        }

        @Nullable
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
