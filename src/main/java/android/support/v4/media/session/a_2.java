package android.support.v4.media.session;

import data.DataStore;

/** Holds the app data parsed at start; null until MainActivity has loaded it. */
public class a_2 {
    public static DataStore e_2;

    /** context + other (CoroutineContext.plus). */
    public static contexts.CoroutineContext z(contexts.CoroutineContext context, contexts.CoroutineContext other) {
        return context.plus(other);
    }
}
