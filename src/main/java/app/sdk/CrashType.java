package app.sdk;

/**
 * Kinds of report. CrashContextAssembler picks collectors by ordinal, so the order is fixed.
 */
public enum CrashType {
    /**
     * Append new kinds at the end; reordering shifts the ordinals that collectors are chosen by.
     */
    LAUNCH, JAVA, CUSTOM_JAVA, NATIVE, ASAN, TSAN, ANR, BLOCK
}
