// Stand-in for the token provider client: requests a fresh App Check token.
package helpers;

import com.google.android.gms.tasks.Task;

import appcheck.AppCheckTokenData;
import appcheck.TokenSource;
import registry.ComponentRegistry;
import services.ServiceContext;

public class AppCheckProvider {
    public final ServiceContext service;

    public AppCheckProvider(ServiceContext service) {
        this.service = service;
    }

    public Task<AppCheckTokenData> requestToken() {
        return ComponentRegistry.getInstance().get(TokenSource.class).getToken(true);
    }
}
