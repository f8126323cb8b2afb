/*
 * Overrides only the host, which has the same value, and keeps the parent's cache mode.
 */
package com.velnotro.huanji.http.yuming;

public class TestServer extends ReleaseServer {
    @Override
    public String getHost() {
        return "http://vendor-api.example/resource-api/api/";
    }
}
