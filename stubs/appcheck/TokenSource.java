// Stand-in for Firebase App Check (FirebaseAppCheck): issues a token, a fresh one when forced.
package appcheck;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class TokenSource {
    private AppCheckTokenData current;

    public synchronized Task<AppCheckTokenData> getToken(boolean forceRefresh) {
        if (current == null || forceRefresh) current = new AppCheckTokenData(UUID.randomUUID().toString());
        TaskCompletionSource<AppCheckTokenData> source = new TaskCompletionSource<>();
        source.setResult(current);
        return source.getTask();
    }
}
