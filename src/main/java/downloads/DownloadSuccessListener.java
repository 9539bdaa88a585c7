/*
 * Writes the downloaded bytes to a private app file under the given name, then decodes them as
 * UTF-8 and passes the text, with the same name and callback, to QuizDataParser.parse. A failed
 * write is reported but does not stop the parse, so the quiz still loads, only without a saved
 * copy.
 */
package downloads;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import callbacks.DataCallback;
import quizdata.QuizDataParser;
import util.ErrorReporter;

/** Kind 4: keeps a local copy of the downloaded quiz file for offline use, then parses it. */
public final class DownloadSuccessListener implements OnSuccessListener<byte[]> {
    public final Context context;
    public final String name;
    public final DataCallback callback;
    public final int kind;

    public DownloadSuccessListener(Context context, String name, DataCallback callback, int kind) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(byte[] bytes) {
        // MODE_PRIVATE replaces any earlier file of that name, and try-with-resources closes the
        // stream even when the write fails.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(bytes);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        QuizDataParser.parse(context, name, callback, new String(bytes, StandardCharsets.UTF_8));
    }
}
