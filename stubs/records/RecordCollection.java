// Stand-in for com.google.firebase.firestore CollectionReference and DocumentReference.set: stores the fields in memory.
package records;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import paths.DocumentPath;

public final class RecordCollection {
    public final DocumentPath path;
    public final FirebaseFirestore db;

    public RecordCollection(DocumentPath path, FirebaseFirestore db) {
        this.path = path;
        this.db = db;
    }

    public Record record(String id) {
        return new Record(id);
    }

    public final class Record {
        public final String id;

        Record(String id) {
            this.id = id;
        }

        /**
         * Stores a copy in memory and returns an already-successful task; Firestore's task
         * completes only after the server acknowledges the write.
         */
        public Task<Void> put(Map<String, Object> fields) {
            db.client.ensureConfigured();
            synchronized (db.client) {
                db.client.documents.computeIfAbsent(path.path, k -> new HashMap<>()).put(id, new HashMap<>(fields));
            }
            TaskCompletionSource<Void> saved = new TaskCompletionSource<>();
            saved.setResult(null);
            return saved.getTask();
        }
    }
}
