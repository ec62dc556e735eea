// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: the form parameters a request carries.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {

    /** Read by OkGo when it builds the request body. */
    public final LinkedHashMap<String, String> paramsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        paramsMap.put(key, value);
    }
}
