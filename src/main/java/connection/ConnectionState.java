package connection;

/** Whether the backend is reachable; UNKNOWN until it answers or a timeout passes. */
public enum ConnectionState {
    UNKNOWN,
    OFFLINE
}
