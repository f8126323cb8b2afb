// Stand-in for the vendor HTTP library's body-type type, which no registry serves: only the
// member the app's request descriptors implement.
package com.hjq.http.config;

import androidx.annotation.NonNull;

import com.hjq.http.model.BodyType;

public interface IRequestType {

    @NonNull
    BodyType getBodyType();
}
