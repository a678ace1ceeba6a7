package app.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;

import com.bumptech.glide.util.Util;

public final class ConnectivityListenerImpl implements ConnectivityListener {
    public final StartConstrainer manager;

    public ConnectivityListenerImpl(StartConstrainer startConstrainer) {
        this.manager = startConstrainer;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        Util.assertMainThread();
        ArrayList arrayList;
        StartConstrainer startConstrainer = this.manager;
        synchronized (startConstrainer) {
            // Snapshot under the lock, notify outside it. Listeners can then add or remove
            // themselves during dispatch without a concurrent modification.
            arrayList = new ArrayList(startConstrainer.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ConnectivityListener) it.next()).onConnectivityChanged(isConnected);
        }
    }
}
