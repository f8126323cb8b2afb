/*
 * Gives the base host that request paths are joined to. With USE_CACHE_AFTER_FAILURE a request
 * goes to the network first and falls back to the cached response if it fails.
 */
package com.velnotro.huanji.http.yuming;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.CacheMode;

public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return "http://vendor-api.example/resource-api/api/";
    }

    @Override
    public CacheMode getCacheMode() {
        return CacheMode.USE_CACHE_AFTER_FAILURE;
    }

}
