// Stand-in for the vendor HTTP library's body types, which no registry serves: the values the app
// names.
package com.hjq.http.model;

public enum BodyType {
    FORM,
    JSON
}
