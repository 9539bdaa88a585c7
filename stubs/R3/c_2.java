// Stand-in for Material TabLayout.OnTabSelectedListener.
package R3;

import com.google.android.material.tabs.TabLayout;

public interface c_2 {
    void onTabSelected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);
}
