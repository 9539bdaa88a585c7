// Stand-in for androidx.activity.result.contract ActivityResultContracts.StartActivityForResult
// (the merged contract class; kind 2 is the only one created): the input is the Intent to start,
// the output the platform's Instrumentation.ActivityResult.
package androidx.fragment.app;

import android.app.Instrumentation;
import android.content.Intent;

public class E_2 {
    public E_2(int kind) {
    }

    public Intent createIntent(Object input) {
        return (Intent) input;
    }

    public Object parseResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
