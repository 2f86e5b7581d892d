package com.braratro.ondemandonduty.apifactory;

import java.io.IOException;

/**
 * Thrown by api.WrappedResponseConverter when the envelope's code is not 200; carries the
 * server's code and message.
 */
public class WrappedError extends IOException {
    private final int code;

    public WrappedError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
