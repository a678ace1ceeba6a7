/*
 * Integer resource ID for one mipmap image; the class cannot be instantiated.
 */
package com.callato.general;

public final class R$mipmap {
    public static final int c_b = 2131623936;

    private R$mipmap() {
    }
}
