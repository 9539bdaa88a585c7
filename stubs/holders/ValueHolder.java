// Stand-in for barteksc android-pdf-viewer DocumentSource: kind 2 holds a File, kind 8 the bytes.
package holders;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    public byte[] read() throws IOException {
        return kind == 2 ? Files.readAllBytes(((File) value).toPath()) : (byte[]) value;
    }
}
