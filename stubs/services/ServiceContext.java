// Stand-in for the Play services client context the token provider is built on.
package services;

import android.content.Context;

public class ServiceContext {
    public final Context context;

    public ServiceContext(Context context) {
        this.context = context;
    }
}
