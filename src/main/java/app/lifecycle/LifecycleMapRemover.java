/*
 * Destroy-only listener that evicts one lifecycle's cached request manager from a ServiceProvider
 * map once that lifecycle is destroyed; its start and stop do nothing.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

import java.util.Map;

public final class LifecycleMapRemover implements LifecycleListener {
    public final ServiceProvider map;
    public final Lifecycle lifecycle;

    public LifecycleMapRemover(ServiceProvider serviceProvider, Lifecycle lifecycle) {
        this.map = serviceProvider;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        ((Map) this.map.cache).remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
