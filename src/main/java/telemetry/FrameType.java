/*
 * Four frame kinds, each carrying a fixed integer code.
 */
package telemetry;

public enum FrameType {
    UID(0),
    URL(16),
    TLM(32),
    EID(48);
    
    public final int code;

    private FrameType(int i) {
        this.code = i;
    }
}
