package app.core;

/**
 * Hands a value to a target, e.g. subscribes a callback to a subject (see
 * app.order.detail.ActionDispatcher).
 */
public interface Dispatcher {

    interface Action {
        void dispatch(Object target, Object param);
    }
}
