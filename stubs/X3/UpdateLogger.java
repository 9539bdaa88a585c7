// Stand-in for Play Core's logger: messages under the "PlayCore" tag, prefixed with the component tag.
package X3;

import android.util.Log;

import java.util.Locale;

public class UpdateLogger {
    public final String b;

    public UpdateLogger(String tag) {
        b = tag;
    }

    public void c(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", d(b, format, args));
        }
    }

    public static String d(String tag, String format, Object[] args) {
        return tag + " : " + String.format(Locale.US, format, args);
    }
}
