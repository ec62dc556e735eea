// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: the headers a request carries.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {

    /** Read by OkGo when it builds the request. */
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }
}
