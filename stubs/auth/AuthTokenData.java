// Stand-in for Firebase Auth GetTokenResult.
package auth;

public class AuthTokenData {
    public final String token;

    public AuthTokenData(String token) {
        this.token = token;
    }
}
