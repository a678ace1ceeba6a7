/*
 * Integer resource IDs for three colours, kept as compile-time constants; the class cannot be
 * instantiated.
 */
package com.callato.general;

public final class R$color {
    public static final int _333_g = 2131034112;

    public static final int black_g = 2131034147;

    public static final int white_g = 2131034963;

    private R$color() {
    }
}
