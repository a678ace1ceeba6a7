/*
 * Integer resource IDs for fourteen view ids. They are compile-time constants inlined into the
 * code that uses them, so callers must be recompiled when a value changes. The private constructor
 * prevents instances.
 */
package com.callato.general;

public final class R$id {
    public static final int back = 2131296338;

    public static final int bg = 2131296343;

    public static final int but1 = 2131296347;

    public static final int but2 = 2131296348;

    public static final int pr = 2131296615;

    public static final int submit = 2131296691;

    public static final int title = 2131296726;

    public static final int top = 2131296731;

    public static final int type0 = 2131296780;

    public static final int type1 = 2131296781;

    public static final int user = 2131296787;

    public static final int v = 2131296788;

    public static final int value = 2131296789;

    public static final int x = 2131296803;

    private R$id() {
    }
}
