// Stand-in for Firebase Auth's FirebaseUser.
package account;

public abstract class AuthUser {
    public abstract String getUid();
}
