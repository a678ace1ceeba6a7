package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import app.common.FloatWindowModelProvider;

import java.util.HashMap;

public final class ServiceProvider implements TurnPageEffect, d0.h_2 {
    public final Object source;
    public final Object cache;

    public ServiceProvider(Object param, Object cache) {
        this.source = param;
        this.cache = cache;
    }

    public ServiceProvider(FloatWindowModelProvider floatWindowModelProvider) {
        // With this constructor, cache maps each Lifecycle to its request manager.
        this.cache = new HashMap();
        this.source = floatWindowModelProvider;
    }

    @Override
    public final Object get() {
        // Valid only when cache holds a Context; the HashMap-backed instance cannot serve this.
        return (ConnectivityManager) ((Context) this.cache).getSystemService("connectivity");
    }
}
