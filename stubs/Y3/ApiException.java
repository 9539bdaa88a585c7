// Stand-in for Play Core InstallException: an install error code.
package Y3;

public class ApiException extends Exception {
    public ApiException(int errorCode) {
        super("Install Error(" + errorCode + ")");
    }
}
