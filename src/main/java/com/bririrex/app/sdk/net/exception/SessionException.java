package com.bririrex.app.sdk.net.exception;

/**
 * A transport or stream session could not be opened or used.
 */
public class SessionException extends Exception {
    public int code;

    public SessionException(int code, String message) {
        super(message);
        this.code = code;
    }
}
