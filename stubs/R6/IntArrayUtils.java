// Stand-in for kotlin ArraysKt.toMutableList(int[]).
package R6;

import java.util.ArrayList;

public final class IntArrayUtils {
    private IntArrayUtils() {
    }

    public static ArrayList<Integer> T(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }
}
