/*
 * Generic envelope for one request result: a success flag, a message, an error code, a paging
 * marker and a payload of type T. Each field is read and written through plain accessors that do
 * no checks or conversion.
 */
package com.quavanor.huizhaoquan.model;

/**
 * 网络请求返回的基类
 */
public class BaseResponseModel<T> {

    private boolean success;

    private String message;

    private Integer error_code;

    /**
     * 0说明没有下一页，1说明有下一页
     */
    private String is_next;

    private T items;

    public Integer getError_code() {
        return error_code;
    }

    public String getIs_next() {
        return is_next;
    }

    public T getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True only when is_next is exactly "1". A null value, "0" or any other text such as " 1"
     * gives false, so a missing marker reads as no next page.
     */
    public boolean hasNext(){
        return "1".equals(getIs_next());
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError_code(Integer error_code) {
        this.error_code = error_code;
    }

    public void setIs_next(String is_next) {
        this.is_next = is_next;
    }

    public void setItems(T items) {
        this.items = items;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
