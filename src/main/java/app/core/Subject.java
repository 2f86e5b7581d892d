package app.core;

/**
 * Source that callbacks subscribe to.
 */
public interface Subject {
    void subscribe(Listener.Callback callback);
}
