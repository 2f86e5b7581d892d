// Stand-in for the Honeywell AIDC scanner SDK: thrown when the scanner cannot be reached (no
// scanner, or it is in use elsewhere).
package com.honeywell.aidc;

public class ScannerUnavailableException extends AidcException {

    private static final long serialVersionUID = 1L;

    public ScannerUnavailableException(String message) {
        super(message);
    }
}
