// Stand-in for the vendor HTTP library's server type, which no registry serves: only the members
// the app's server descriptors implement.
package com.hjq.http.config;

import com.hjq.http.model.CacheMode;

public interface IRequestServer {

    String getHost();

    CacheMode getCacheMode();
}
