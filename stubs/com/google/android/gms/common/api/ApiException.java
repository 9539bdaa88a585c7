// Stand-in for Play Core InstallException: an install error code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public ApiException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
