// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: a callback that gets the answer's body as a string.
package com.lzy.okgo.callback;

public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
