// Stand-in for androidx.recyclerview LinearLayoutManager: sets the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation) {
        super(orientation);
    }

    public LinearLayoutManager(Context context) {
        this(VERTICAL);
    }
}
