// Stand-in for kotlin.collections.ArrayDeque, the navigation back stack.
package R6;

import java.util.ArrayList;

public class BackStack<E> extends ArrayList<E> {
}
