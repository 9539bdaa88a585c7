package text;

import android.text.Html;
import android.text.Spanned;

/** HTML text to styled text, in the legacy mode. */
public final class HtmlTextUtil {
    private HtmlTextUtil() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
