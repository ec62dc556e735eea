// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: the result handed to a callback, the decoded body or what went wrong.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
