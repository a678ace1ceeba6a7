package com.bumptech.glide;

/**
 * The app's own helper the shrinker merged under this name: a null check of a value the code
 * goes on to use.
 */
public final class NullChecks {
    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
