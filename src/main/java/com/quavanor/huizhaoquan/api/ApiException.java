/*
 * Turns failed calls into one unchecked exception type, built by three factories: one for HTTP
 * status errors, one for network failures and one for anything else.
 */
package com.quavanor.huizhaoquan.api;

import com.quavanor.huizhaoquan.model.BaseResponseModel;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A request that failed over HTTP, on the network or unexpectedly; its message is shown to the user.
 */
public class ApiException extends RuntimeException {

    private ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The message of a BaseResponseModel error body when the server sent one, else the status. */
    public static ApiException fromHttp(String url, Response<?> response, Retrofit retrofit) {
        String message = "服务器错误(" + response.code() + ")";
        ResponseBody body = response.errorBody();
        if (body != null) {
            try {
                // The body is parsed through Retrofit's own converters, so a body with success
                // false arrives as an ApiError, and that error's message is then used.
                BaseResponseModel<?> model = retrofit.<BaseResponseModel<?>>responseBodyConverter(
                        BaseResponseModel.class, new Annotation[0]).convert(body);
                if (model != null && model.getMessage() != null) {
                    message = model.getMessage();
                }
            } catch (ApiError error) {
                message = error.getMessage();
            } catch (IOException | RuntimeException ignored) {
                // not a JSON error body: the status message stays
            }
        }
        // The URL goes into the cause, so it appears in the stack trace without becoming part of
        // the message.
        return new ApiException(message, new IOException(url));
    }

    public static ApiException fromNetwork(IOException exception) {
        return new ApiException("网络连接失败,请检查网络", exception);
    }

    public static ApiException fromUnexpected(Throwable throwable) {
        // A throwable without a message yields the prefix followed by "null".
        return new ApiException("未知错误: " + throwable.getMessage(), throwable);
    }
}
