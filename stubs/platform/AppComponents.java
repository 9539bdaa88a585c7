// Stand-in for FirebaseApp's component lookup: serves the Crashlytics stand-in.
package platform;

import crashreports.CrashlyticsFacade;

public class AppComponents {
    private static final AppComponents DEFAULT = new AppComponents();

    public static AppComponents getDefault() {
        return DEFAULT;
    }

    public Object getComponent(Class<?> type) {
        return type == CrashlyticsFacade.class ? CrashlyticsFacade.getInstance() : null;
    }
}
