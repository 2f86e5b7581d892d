package app.core;

/**
 * Receiver side of a Subject: what a subject calls when it has news.
 */
public interface Listener {

    interface Callback {
        void onEvent(Object value);
    }
}
