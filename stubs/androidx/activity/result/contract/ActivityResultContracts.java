// Stand-in for androidx.activity.result.contract ActivityResultContracts.StartActivityForResult: the
// input is the Intent to start, the output the platform's Instrumentation.ActivityResult.
package androidx.activity.result.contract;

import android.app.Instrumentation;
import android.content.Intent;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static class StartActivityForResult {
        public Intent createIntent(Object input) {
            return (Intent) input;
        }

        public Object parseResult(int resultCode, Intent data) {
            return new Instrumentation.ActivityResult(resultCode, data);
        }
    }
}
