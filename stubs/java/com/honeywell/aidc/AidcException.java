// Stand-in for the Honeywell AIDC scanner SDK (com.honeywell.aidc): the checked base exception of
// the scanner calls.
package com.honeywell.aidc;

public class AidcException extends Exception {

    private static final long serialVersionUID = 1L;

    public AidcException(String message) {
        super(message);
    }
}
