/*
 * Lifecycle hook whose start, stop and destroy callbacks all do nothing.
 */
package app.lifecycle;

public final class NoOpLifecycleListener implements ManagedLifecycleHook {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }
}
