/*
 * A process-wide holder for one network monitor, whose fields are wired on construction: a
 * listener that reports back to this receiver, a ConnectivityManager supplier and a network
 * callback. The callback is registered once, the first time registerIfNeeded runs with at least
 * one listener held.
 */
package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

import java.util.HashSet;

/**
 * One network callback for the whole app, registered while listeners are held
 * (ConnectivityLifecycleListener); its monitor hands each change to all of them
 * (NetworkCallbackImpl, BackgroundTask type 0, ConnectivityListenerImpl).
 */
public final class ConnectivityReceiver {
    private static volatile ConnectivityReceiver instance;
    public final NetworkMonitor monitor;
    /**
     * The listeners that changes are handed to; while it is empty, registration is put off.
     */
    public final HashSet listeners = new HashSet();
    public boolean isRegistered;

    ConnectivityReceiver(Context context) {
        com.bumptech.glide.FieldHolder networkMonitor = new com.bumptech.glide.FieldHolder();
        networkMonitor.b = new ConnectivityListenerImpl(this);
        networkMonitor.c = new ServiceProvider(null, context);
        networkMonitor.d = new NetworkCallbackImpl(networkMonitor);
        this.monitor = networkMonitor;
    }

    /**
     * Double-checked locking on the volatile field; only the application context is kept, so the
     * singleton holds no activity.
     */
    public static ConnectivityReceiver get(Context context) {
        if (instance == null) {
            synchronized (ConnectivityReceiver.class) {
                if (instance == null) {
                    instance = new ConnectivityReceiver(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void registerIfNeeded() {
        // Repeat calls and calls with no listeners do nothing.
        if (isRegistered || listeners.isEmpty()) {
            return;
        }
        com.bumptech.glide.FieldHolder networkMonitor = (com.bumptech.glide.FieldHolder) monitor;
        ConnectivityManager connectivityManager = (ConnectivityManager) ((GlideSuppliers.GlideSupplier) networkMonitor.c).get();
        // Seeds the connected flag from the current active network, so it is correct before the
        // callback reports any change.
        networkMonitor.a = connectivityManager.getActiveNetwork() != null;
        connectivityManager.registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) networkMonitor.d);
        isRegistered = true;
    }
}
