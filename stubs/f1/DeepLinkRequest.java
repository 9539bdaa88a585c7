// Stand-in for androidx.navigation NavDeepLinkRequest.
package f1;

import android.content.Intent;
import android.net.Uri;

public class DeepLinkRequest {
    public final Uri a;
    public final String b;
    public final String c;

    public DeepLinkRequest(Intent intent) {
        a = intent.getData();
        b = intent.getAction();
        c = intent.getType();
    }
}
