/*
 * Lifecycle hook that ties one ConnectivityListener to the shared ConnectivityReceiver for the
 * application context. onStart adds the listener and asks the receiver to register if needed.
 * onStop removes it, and once no listeners remain it unregisters the platform network callback and
 * clears the registered flag. Both paths hold the receiver's own lock, the same lock
 * ConnectivityListenerImpl takes to copy the list.
 */
package app.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

public final class ConnectivityLifecycleListener implements ManagedLifecycleHook {
    public final Context appContext;
    public final ConnectivityListener listener;

    public ConnectivityLifecycleListener(Context context, ConnectivityListener connectivityListener) {
        // The receiver lookup always uses the application context, whatever context the caller
        // passed in.
        this.appContext = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public final void onStart() {
        ConnectivityReceiver connectivityReceiver = ConnectivityReceiver.get(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (connectivityReceiver) {
            connectivityReceiver.listeners.add(connectivityListener);
            connectivityReceiver.registerIfNeeded();
        }
    }

    @Override
    public final void onStop() {
        ConnectivityReceiver connectivityReceiver = ConnectivityReceiver.get(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (connectivityReceiver) {
            connectivityReceiver.listeners.remove(connectivityListener);
            // Unregisters only when the receiver is registered, so a stop without a prior
            // registration makes no unregister call.
            if (connectivityReceiver.isRegistered && connectivityReceiver.listeners.isEmpty()) {
                NetworkMonitor networkMonitor = (NetworkMonitor) connectivityReceiver.monitor;
                com.bumptech.glide.FieldHolder monitor = (com.bumptech.glide.FieldHolder) networkMonitor;
                // The monitor's supplier yields the ConnectivityManager, and its stored callback
                // is the object handed to unregisterNetworkCallback.
                ConnectivityManager connectivityManager = (ConnectivityManager) ((GlideSuppliers.GlideSupplier) monitor.c).get();
                connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) monitor.d);
                connectivityReceiver.isRegistered = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
