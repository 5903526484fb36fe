/*
 * Unchecked error carrying the error code and message of a failed server response; the code may be
 * null.
 */
package com.quavanor.huizhaoquan.api;

/**
 * A response the server answered with success == false: its error_code and message.
 * 200001 means there is no (more) data.
 */
public class ApiError extends RuntimeException {

    private final Integer code;

    public ApiError(Integer code, String message) {
        super(message);
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
