// Stand-in for Firebase Analytics (a service, not rebuilt): events are logged and kept in a list.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    /** Every event logged, as "name" or "name value". */
    public static final List<String> events = new ArrayList<>();
    public String userId;

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        String value = params == null ? null : params.getString("value", params.getString("screen_name"));
        events.add(value == null ? name : name + " " + value);
        Log.d("Analytics", name + " " + params);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
