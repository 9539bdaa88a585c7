// Stand-in for androidx.core BundleKt.bundleOf.
package W3;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import Q6.Pair;

public final class BundleUtils {
    private BundleUtils() {
    }

    public static Bundle b(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.a;
            if (pair.b == null || pair.b instanceof String) {
                bundle.putString(key, (String) pair.b);
            } else if (pair.b instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) pair.b);
            } else if (pair.b instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) pair.b);
            } else {
                throw new IllegalArgumentException("Illegal value type " + pair.b.getClass().getName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
