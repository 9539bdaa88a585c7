// Stand-in for androidx.appcompat AppCompatActivity: a platform Activity with the support action bar
// calls under the shrunk names the app uses, the activity-result registry and the lifecycle state.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.n_2;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final androidx.activity.l_2 p_2 = new androidx.activity.l_2(this);
    public final AtomicInteger o = new AtomicInteger();
    public final androidx.lifecycle.u_2 a_3 = new androidx.lifecycle.u_2();

    /** getSupportActionBar. */
    public ActionBar r() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /** setSupportActionBar. */
    public void u(android.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** onSupportNavigateUp. */
    public boolean t() {
        return false;
    }

    @Override
    public boolean onNavigateUp() {
        return t() || super.onNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_3.b(n_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        a_3.b(n_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        a_3.b(n_2.RESUMED);
    }

    @Override
    protected void onPause() {
        a_3.b(n_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        a_3.b(n_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        a_3.b(n_2.DESTROYED);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!p_2.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
