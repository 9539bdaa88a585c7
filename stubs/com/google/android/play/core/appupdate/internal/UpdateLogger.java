// Stand-in for Play Core's logger: messages under the "PlayCore" tag, prefixed with the component tag.
package com.google.android.play.core.appupdate.internal;

import android.util.Log;

import java.util.Locale;

public class UpdateLogger {
    public final String tag;

    public UpdateLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, format, args));
        }
    }

    public static String format(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
