// Stand-in for Firebase App Check AppCheckToken.
package appcheck;

public class AppCheckTokenData {
    public final String token;

    public AppCheckTokenData(String token) {
        this.token = token;
    }
}
