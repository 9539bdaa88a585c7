// Stand-in for the R8 outline of android.os.VibrationEffect used for a click: a 10 ms one-shot.
package F4;

import android.os.VibrationEffect;

public final class VibrationPatterns {
    private VibrationPatterns() {
    }

    public static VibrationEffect createClickEffect() {
        return VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
