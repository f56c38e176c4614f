package com.common.ads.ad;

/**
 * Carries an ad network's error message; the message may be null.
 */
public final class AdException extends Exception {
    /**
     * Null is accepted; getMessage then returns null.
     */
    public AdException(String message) {
        super(message);
    }
}
