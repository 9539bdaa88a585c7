// Stand-in for androidx.activity ActivityResultRegistry: gives each key a request code, starts the
// launch for result and hands the result to the key's callback while it is started (else keeps it
// until then).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivityResultRegistry {
    private final Activity activity;
    public final LinkedHashMap keyToLifecycleContainers = new LinkedHashMap();
    private final HashMap<Integer, String> rcToKey = new HashMap<>();
    private final HashMap<String, Integer> keyToRc = new HashMap<>();
    private final HashMap<String, Object[]> callbacks = new HashMap<>();
    private final HashMap<String, Object[]> pending = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public void registerKey(String key) {
        if (!keyToRc.containsKey(key)) {
            // Request codes count up from 0x10000 in this stub; androidx picks them at random at
            // or above that value.
            int rc = 0x10000 + keyToRc.size();
            keyToRc.put(key, rc);
            rcToKey.put(rc, key);
        }
    }

    public void launch(String key, StartActivityForResult contract, Object input) {
        // An unregistered key unboxes null and throws NullPointerException here; androidx throws
        // IllegalStateException for an unregistered launcher.
        activity.startActivityForResult(contract.createIntent(input), keyToRc.get(key));
    }

    public void setCallback(String key, ActivityResultCallback callback, StartActivityForResult contract) {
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

    /** False when the request code is not one of this registry's. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = rcToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        Object[] target = callbacks.get(key);
        if (target != null) {
            ((ActivityResultCallback) target[0]).onActivityResult(((StartActivityForResult) target[1]).parseResult(resultCode, data));
        } else {
            pending.put(key, new Object[]{resultCode, data});
        }
        return true;
    }
}
