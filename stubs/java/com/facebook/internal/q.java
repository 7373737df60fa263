// Stand-in for the Facebook SDK's feature list (not served here), the features the app names.
package com.facebook.internal;

public enum q {
    ModelRequest
}
