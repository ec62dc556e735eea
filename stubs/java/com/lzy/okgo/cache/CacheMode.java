// Stand-in for the OkGo 3.x HTTP library (com.lzy.okgo) in this project, written from the app's
// calls: the cache modes it names. OkGo stores the mode; no cache is kept.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
