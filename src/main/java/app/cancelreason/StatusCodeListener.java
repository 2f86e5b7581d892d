package app.cancelreason;

/**
 * Listener held by the other-status sheet for the chosen status code.
 */
public interface StatusCodeListener {
}
