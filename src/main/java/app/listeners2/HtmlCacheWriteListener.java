/*
 * Receives the bytes of a successful task, shows them as HTML text in the viewer's content view,
 * and writes them to a cache file unless skipCacheWrite is set. The bytes are decoded with the
 * platform default charset, both for display and for the file. After the display and any write,
 * the loading indicator is hidden and onHtmlLoaded is called, so that callback always runs after
 * the text is set.
 */
package app.listeners2;

import android.os.Build;
import android.text.Html;
import android.view.View;

import com.ixrevio.mbbsquestionbank.PdfViewerSlider;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import text.HtmlTextUtil;

public final class HtmlCacheWriteListener implements OnSuccessListener {
    public final PdfViewerSlider viewer;
    public final boolean skipCacheWrite;
    public final File cacheFile;

    public HtmlCacheWriteListener(PdfViewerSlider pdfViewerSlider, boolean z, File file) {
        this.viewer = pdfViewerSlider;
        this.skipCacheWrite = z;
        this.cacheFile = file;
    }

    // Shows the downloaded HTML and caches it to a file unless it is already cached.
    @Override
    public final void onSuccess(Object obj) {
        // The task result must be a byte array; any other type throws ClassCastException here.
        byte[] bytes = (byte[]) obj;
        PdfViewerSlider viewer = this.viewer;
        // API 24 and up go through HtmlTextUtil.fromHtml; older releases use the one-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            viewer.contentView.setText(HtmlTextUtil.fromHtml(new String(bytes)));
        } else {
            viewer.contentView.setText(Html.fromHtml(new String(bytes)));
        }
        viewer.contentView.setVisibility(View.VISIBLE);
        if (!this.skipCacheWrite) {
            File file = this.cacheFile;
            // Parent folders are made first, because createNewFile and FileWriter fail when the
            // folder is missing.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // An existing file is never overwritten, so it keeps its earlier content.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                    // A write failure is printed and the partial file removed, so a later load
                    // writes it again. A createNewFile failure is rethrown unchecked.
                    try (Writer writer = new FileWriter(file)) {
                        writer.write(new String(bytes));
                        writer.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                        file.delete();
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        viewer.setLoading(View.GONE);
        viewer.onHtmlLoaded();
    }
}
