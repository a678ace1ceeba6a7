package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

public final class ConnectivityLifecycleListener implements ManagedLifecycleHook {
    public final Context appContext;
    public final ConnectivityListener listener;

    public ConnectivityLifecycleListener(Context context, ConnectivityListener connectivityListener) {
        // Keeps the application context, not the caller's, so this listener holds no activity.
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public final void onStart() {
        StartConstrainer startConstrainer = StartConstrainer.get(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        // Adding the listener and registering under one lock keeps the set and the registration
        // flag consistent.
        synchronized (startConstrainer) {
            startConstrainer.listeners.add(connectivityListener);
            startConstrainer.registerIfNeeded();
        }
    }

    @Override
    public final void onStop() {
        StartConstrainer startConstrainer = StartConstrainer.get(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (startConstrainer) {
            startConstrainer.listeners.remove(connectivityListener);
            // The platform callback is dropped only when the last listener leaves while
            // registered.
            if (startConstrainer.isRegistered && startConstrainer.listeners.isEmpty()) {
                PageDrawer pageDrawer = (PageDrawer) startConstrainer.monitor;
                com.bumptech.glide.FieldHolder monitor = (com.bumptech.glide.FieldHolder) pageDrawer;
                ConnectivityManager connectivityManager = (ConnectivityManager) ((GlideSuppliers.GlideSupplier) monitor.c).get();
                connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) monitor.d);
                // Cleared so the flag matches the now-unregistered callback.
                startConstrainer.isRegistered = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
