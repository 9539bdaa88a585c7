// Stand-in for kotlin.Pair.
package Q6;

public final class Pair {
    public final Object a;
    public final Object b;

    public Pair(Object first, Object second) {
        a = first;
        b = second;
    }
}
