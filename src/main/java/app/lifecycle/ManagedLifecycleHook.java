/*
 * Marker type for lifecycle listeners; it adds no methods to LifecycleListener.
 */
package app.lifecycle;

public interface ManagedLifecycleHook extends LifecycleListener {
}
