package org.videolan.libvlc;

/**
 * Stand-in for the old libvlc start-up failure.
 */
public class LibVlcException extends Exception {
    public LibVlcException(String message) {
        super(message);
    }
}
