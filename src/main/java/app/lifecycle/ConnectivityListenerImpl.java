/*
 * Fans one connectivity change out to every listener registered with a ConnectivityReceiver, on
 * the main thread.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.util.Util;

public final class ConnectivityListenerImpl implements ConnectivityListener {
    public final ConnectivityReceiver manager;

    public ConnectivityListenerImpl(ConnectivityReceiver connectivityReceiver) {
        this.manager = connectivityReceiver;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        Util.assertMainThread();
        ArrayList arrayList;
        ConnectivityReceiver connectivityReceiver = this.manager;
        synchronized (connectivityReceiver) {
            // Copying under the receiver's lock lets listeners add or remove themselves during the
            // callbacks without disturbing the loop, and keeps listener code outside the lock.
            arrayList = new ArrayList(connectivityReceiver.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ConnectivityListener) it.next()).onConnectivityChanged(isConnected);
        }
    }
}
