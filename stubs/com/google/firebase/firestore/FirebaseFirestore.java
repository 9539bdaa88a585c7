// Stand-in for com.google.firebase.firestore FirebaseFirestore: a server; keeps documents in memory (collection -> id -> fields).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    public final Client client = new Client();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    /** The client that holds the documents; ensureConfigured() makes sure it is set up. */
    public static final class Client {
        public Map<String, Map<String, Map<String, Object>>> documents;

        public synchronized void ensureConfigured() {
            if (documents == null) {
                documents = new HashMap<>();
            }
        }
    }
}
