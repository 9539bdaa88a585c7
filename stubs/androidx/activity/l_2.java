// Stand-in for androidx.activity ActivityResultRegistry: gives each key a request code, starts the
// launch for result and hands the result to the key's callback while it is started (else keeps it
// until then).
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.E_2;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class l_2 {
    private final Activity activity;
    /** keyToLifecycleContainers. */
    public final LinkedHashMap c = new LinkedHashMap();
    private final HashMap<Integer, String> rcToKey = new HashMap<>();
    private final HashMap<String, Integer> keyToRc = new HashMap<>();
    private final HashMap<String, Object[]> callbacks = new HashMap<>();
    private final HashMap<String, Object[]> pending = new HashMap<>();

    public l_2(Activity activity) {
        this.activity = activity;
    }

    /** registerKey. */
    public void d(String key) {
        if (!keyToRc.containsKey(key)) {
            int rc = 0x10000 + keyToRc.size();
            keyToRc.put(key, rc);
            rcToKey.put(rc, key);
        }
    }

    public void launch(String key, E_2 contract, Object input) {
        activity.startActivityForResult(contract.createIntent(input), keyToRc.get(key));
    }

    public void setCallback(String key, ActivityResultCallback callback, E_2 contract) {
        if (callback == null) {
            callbacks.remove(key);
            return;
        }
        callbacks.put(key, new Object[]{callback, contract});
        Object[] result = pending.remove(key);
        if (result != null) {
            callback.onActivityResult(contract.parseResult((Integer) result[0], (Intent) result[1]));
        }
    }

    /** dispatchResult: false when the request code is not one of this registry's. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Object[] target = callbacks.get(key);
        if (target != null) {
            ((ActivityResultCallback) target[0]).onActivityResult(((E_2) target[1]).parseResult(resultCode, data));
        } else {
            pending.put(key, new Object[]{resultCode, data});
        }
        return true;
    }
}
