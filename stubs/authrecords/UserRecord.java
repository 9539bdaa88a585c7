// Stand-in for Firebase Auth's user implementation: the user's info with its uid.
package authrecords;

import account.AuthUser;

public class UserRecord extends AuthUser {
    public final Info info;

    public UserRecord(String uid) {
        info = new Info(uid);
    }

    @Override
    public String getUid() {
        return info.uid;
    }

    public static class Info {
        public final String uid;

        Info(String uid) {
            this.uid = uid;
        }
    }
}
