package com.bumptech.glide;

/**
 * Four-field holder: a crash file's config (a encrypt, b url, c body, d dump_file) as read by
 * CommonUtils.readCrashConfig, or a connectivity monitor's state (a connected, b listener).
 */
public final class FieldHolder implements app.lifecycle.NetworkMonitor {
    /**
     * Plain fields with no checks. Which meaning they carry depends on the code that filled them.
     */
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
}
