// Stand-in for the vendor HTTP library's request-path type, which no registry serves: only the
// member the app's request descriptors implement. Nothing in the app sends a request.
package com.hjq.http.config;

import androidx.annotation.NonNull;

public interface IRequestApi {

    /** The request's path, relative to the server's host. */
    @NonNull
    String getApi();
}
