/*
 * Integer resource IDs for twelve drawables. As static final ints they are compile-time constants,
 * inlined into any class that reads them, so a changed value takes effect there only after that
 * class is recompiled. The private constructor blocks instances.
 */
package com.callato.general;

public final class R$drawable {
    public static final int comment_x = 2131165318;

    public static final int ic_d_p_1 = 2131165341;

    public static final int ic_d_p_2 = 2131165342;

    public static final int ic_d_p_bg = 2131165343;

    public static final int icon_about = 2131165359;

    public static final int icon_back_g = 2131165361;

    public static final int icon_clear = 2131165362;

    public static final int icon_comment = 2131165364;

    public static final int icon_connect = 2131165365;

    public static final int icon_feedback = 2131165368;

    public static final int icon_privacy = 2131165373;

    public static final int icon_user_agreement = 2131165379;

    private R$drawable() {
    }
}
