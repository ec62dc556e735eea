/*
 * Generic holder whose datas field takes whatever type T the caller names. statusCode is a boxed
 * Integer that stays null until set, so callers must check it before unboxing.
 */
package com.melretia.artsigntk.presenter;

/**
 * The envelope of every answer: statusCode, message and the endpoint's own datas.
 */
public class BaseResultEntry<T> {
    private Integer statusCode;
    private String message;
    private T datas;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }
}
