// Stand-in for com.google.firebase.firestore ResourcePath: a slash-separated path.
package paths;

public final class DocumentPath {
    public final String path;

    private DocumentPath(String path) {
        this.path = path;
    }

    public static DocumentPath parse(String path) {
        return new DocumentPath(path);
    }
}
