/*
 * Integer resource IDs for six layouts, each identifying one layout for inflation from code. They
 * are held as inlined compile-time constants, and the private constructor prevents instances.
 */
package com.callato.general;

public final class R$layout {
    public static final int activity_feedback = 2131492892;

    public static final int activity_privacy_policy = 2131492893;

    public static final int activity_user_agreement = 2131492894;

    public static final int dialog_comment = 2131492913;

    public static final int dialog_privacy = 2131492915;

    public static final int item_top_bar = 2131492922;

    private R$layout() {
    }
}
