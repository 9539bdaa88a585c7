package android.support.v4.media.session;

import data.DataStore;

/** Holds the app data parsed at start; null until MainActivity has loaded it. */
public class AppState {
    public static DataStore appData;
}
