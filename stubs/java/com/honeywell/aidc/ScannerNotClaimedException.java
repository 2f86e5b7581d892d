// Stand-in for the Honeywell AIDC scanner SDK: thrown when a scanner call is made before the
// scanner has been claimed.
package com.honeywell.aidc;

public class ScannerNotClaimedException extends AidcException {

    private static final long serialVersionUID = 1L;

    public ScannerNotClaimedException(String message) {
        super(message);
    }
}
