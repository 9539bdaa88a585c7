/*
 * Single-method callback that receives one boolean, passed as retry.
 */
package app.listeners2;

public interface ResultListener {
    void onResult(boolean retry);
}
