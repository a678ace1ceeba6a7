/*
 * Integer resource ID for one style; the class cannot be instantiated.
 */
package com.callato.general;

public final class R$style {
    public static final int GeneralDialog = 2131886387;

    private R$style() {
    }
}
