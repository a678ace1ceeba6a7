package com.bumptech.glide;

/**
 * A null check of a value the code goes on to use.
 */
public final class NullChecks {
    /**
     * Throws with no message, so only the stack trace shows where the value was missing.
     */
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
