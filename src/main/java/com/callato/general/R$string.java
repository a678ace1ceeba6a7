/*
 * Integer resource IDs for ten string resources, used to fetch text from code. They are
 * compile-time constants that get inlined wherever they are read, and the private constructor
 * prevents instances.
 */
package com.callato.general;

public final class R$string {
    public static final int agree = 2131820573;

    public static final int comment_g = 2131820601;

    public static final int feedback_g = 2131820645;

    public static final int privacy_g = 2131820779;

    public static final int read = 2131820782;

    public static final int refuse = 2131820783;

    public static final int reject_and_quit = 2131820784;

    public static final int submit = 2131820798;

    public static final int user_agreement_g = 2131820993;

    public static final int withdraw_agree_privacy_g = 2131821006;

    private R$string() {
    }
}
