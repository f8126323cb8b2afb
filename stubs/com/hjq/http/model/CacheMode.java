// Stand-in for the vendor HTTP library's cache modes, which no registry serves: the value the app
// names.
package com.hjq.http.model;

public enum CacheMode {
    USE_CACHE_AFTER_FAILURE
}
