/*
 * Platform network callback that turns availability and loss into type-0 BackgroundTasks posted to
 * the main looper, where the stored state is compared and listeners learn of changes.
 */
package app.lifecycle;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    public final com.bumptech.glide.FieldHolder connectivityListener;

    public NetworkCallbackImpl(com.bumptech.glide.FieldHolder connectivityListener) {
        this.connectivityListener = connectivityListener;
    }

    @Override
    public final void onAvailable(Network network) {
        // The task asserts the main thread, so it is posted to the main looper instead of running
        // on the callback's own thread.
        BackgroundTask task = new BackgroundTask(0, true, this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
    }

    @Override
    public final void onLost(Network network) {
        BackgroundTask task = new BackgroundTask(0, false, this);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(task);
    }
}
