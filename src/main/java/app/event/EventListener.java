/*
 * Delivers typed data with a completer and subscribes to event tags.
 */
package app.event;

import callback.Completer;

public interface EventListener<T> {

    void dispatch(T data, Completer completer);

    void subscribe(EventTag tag);

}
