/*
 * Bridges an androidx Lifecycle to listeners: it registers itself as an observer when constructed
 * and forwards start, stop and destroy events to every listener added. A new listener gets an
 * immediate callback matching the current state, so listeners added late still see the right
 * state. On destroy it detaches itself from the lifecycle after notifying.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleRequestManager implements LifecycleTracker, LifecycleObserver {
    public final HashSet listeners = new HashSet<>();
    public final Lifecycle lifecycle;

    public LifecycleRequestManager(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        // The set keeps one entry if the same listener is added twice, but each add still triggers
        // the catch-up callback.
        this.listeners.add(listener);
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Iterating a snapshot lets listeners such as LifecycleMapRemover change the set during
        // dispatch without a concurrent modification error.
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
        // Removing the observer after dispatch ends event delivery; the listeners stay in the set.
        owner.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner owner) {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner owner) {
        Iterator it = ((ArrayList) Util.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
