/*
 * Receives either a result of type T or an Exception on failure.
 */
package app.driver;

public interface ResultCallback<T> {
    void onResult(T result);
    void onError(Exception e);
}
