// Stand-in for a library's uncaught-exception handler that forwards the throwable to its delegate.
package handlers;

public class ExceptionForwarder {
    public interface Delegate {
        void handle(Throwable throwable);
    }

    public Delegate delegate;
}
